package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server: offer pages picked by stage and filters, and Google Play purchase
 * validation that grants the product's permission.
 */
final class Offers {

	/** Keys whose file names in the data become URLs of the server's offer files. */
	private static final String[] FILES = {"topImage", "portraitTopImage", "bottomImage", "portraitBottomImage",
			"backgroundImage", "portraitBackgroundImage", "audio"};

	private final Data data;

	Offers(Data data) {
		this.data = data;
	}

	/**
	 * The page for offer_page_id if it is active, else the active page of the stage whose filters
	 * (ageGroup, language, country, devLanguage) all match, the most specific first. Answered at
	 * the top level (the app parses the body as the OfferPage itself).
	 */
	void offerPage(Http http) throws IOException {
		int stage = http.qInt("stage", -1);
		Map<String, String> request = new LinkedHashMap<>();
		request.put("ageGroup", http.q("age_group"));
		request.put("language", http.q("language"));
		request.put("country", http.q("country_code") == null ? null : http.q("country_code").toUpperCase(Locale.ROOT));
		request.put("devLanguage", http.q("dev_language"));

		JsonObject chosen = null;
		JsonObject filtersMatch = new JsonObject();
		String level = null;
		String wanted = http.q("offer_page_id");
		if (wanted != null && !wanted.isEmpty()) {
			for (JsonElement e : data.offerPages) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("id").getAsString().equals(wanted) && p.get("active").getAsBoolean()) chosen = p;
			}
			if (chosen != null) level = "offer_page_id";
		}
		if (chosen == null) {
			int bestCount = -1;
			for (JsonElement e : data.offerPages) {
				JsonObject p = e.getAsJsonObject();
				if (!p.get("active").getAsBoolean() || p.get("appStage").getAsInt() != stage) continue;
				JsonObject filters = p.getAsJsonObject("filters");
				boolean all = true;
				for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
					if (!f.getValue().getAsString().equals(request.get(f.getKey()))) all = false;
				}
				if (all && filters.size() > bestCount) {
					chosen = p;
					bestCount = filters.size();
				}
			}
			if (chosen != null) {
				filtersMatch = chosen.getAsJsonObject("filters").deepCopy();
				level = filtersMatch.size() == 0 ? "stage" : String.join(",", filtersMatch.keySet());
			}
		}
		if (chosen == null) {
			http.fail("no offer page for stage " + stage);
			return;
		}

		JsonObject o = new JsonObject();
		o.addProperty("result", "success");
		for (Map.Entry<String, JsonElement> e : chosen.entrySet()) {
			if (!e.getKey().equals("filters") && !e.getKey().equals("offers")) o.add(e.getKey(), e.getValue().deepCopy());
		}
		o.addProperty("modelName", "OfferPage");
		files(http, o);
		JsonArray offers = new JsonArray();
		for (JsonElement e : chosen.getAsJsonArray("offers")) {
			JsonObject offer = e.getAsJsonObject().deepCopy();
			offer.addProperty("offerPageId", chosen.get("id").getAsInt());
			offer.addProperty("modelName", "Offer");
			files(http, offer);
			offers.add(offer);
		}
		o.add("offers", offers);
		JsonObject match = new JsonObject();
		match.addProperty("matchLevel", level);
		match.add("filtersMatch", filtersMatch);
		o.add("match", match);
		http.json(200, o);
	}

	private static void files(Http http, JsonObject o) {
		for (String key : FILES) {
			JsonElement e = o.get(key);
			if (e != null && !e.isJsonNull()) o.addProperty(key, http.base() + "/media/offers/" + e.getAsString());
		}
	}

	/** The offer of a sku, or null. */
	private JsonObject offerOf(String sku) {
		for (JsonElement p : data.offerPages) {
			for (JsonElement e : p.getAsJsonObject().getAsJsonArray("offers")) {
				if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * The token the billing stand-in gives a purchase of a sku with an order id: "stub:SKU:ORDERID:"
	 * and the first 16 hex digits of SHA-256 over "SKU|ORDERID".
	 */
	static String expectedToken(String sku, String orderId) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((sku + "|" + orderId).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < 8; i++) hex.append(String.format("%02x", digest[i]));
			return "stub:" + sku + ":" + orderId + ":" + hex;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Grants the permission of the purchased product to the session's account, for a token of the
	 * billing stand-in's form only, and a token only once (to one account). Answers the account's
	 * permissions.
	 */
	void validateGooglePurchase(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		String token = http.f("token"), sku = http.f("sku"), orderId = http.f("orderId");
		if (account == null) {
			http.fail("not logged in");
			return;
		}
		JsonObject offer = sku == null ? null : offerOf(sku);
		if (offer == null || token == null || orderId == null || !token.equals(expectedToken(sku, orderId))) {
			http.fail("invalid purchase");
			return;
		}
		int pk = account.get("user_pk").getAsInt();
		Integer usedBy = data.usedPurchaseTokens.get(token);
		if (usedBy != null && usedBy != pk) {
			http.fail("purchase belongs to another account");
			return;
		}
		data.usedPurchaseTokens.put(token, pk);

		String interval = offer.get("interval").getAsString();
		JsonObject permission = new JsonObject();
		permission.addProperty("product", Accounts.ALL_ALBUMS);
		permission.addProperty("remaining_quantity", -1);
		permission.addProperty("remaining_hours", interval.equals("month") ? 744 : interval.equals("quarter") ? 2208
				: interval.equals("year") ? 8784 : -1);
		JsonArray permissions = new JsonArray();
		if (account.has("permissions")) {
			for (JsonElement e : account.getAsJsonArray("permissions")) {
				if (!e.getAsJsonObject().get("product").getAsString().equals(Accounts.ALL_ALBUMS)) permissions.add(e);
			}
		}
		permissions.add(permission);
		account.add("permissions", permissions);
		if (!interval.equals("lifetime")) account.addProperty("subscription_status", 1);

		Map<String, String> r = new LinkedHashMap<>(http.fields());
		r.put("user_pk", String.valueOf(pk));
		data.record("purchases", r);
		http.ok(permissions.deepCopy());
	}
}
