/*
 * Builds the JSON replies for store requests from the loaded Data, and most request handlers end
 * in http.ok, or in http.fail when the album, the user or the login is missing. Configurations
 * merges each experiment's chosen variant parameters over the defaults: the device id and the
 * experiment id are hashed into a slot from 0 to 99, and the variant whose running weight total
 * first passes that slot is picked. The category, search and market lists filter games by language
 * and age group and sort them by rank, highest first, with ties broken by store pk. Each listed
 * game goes through albumStore, which adds plays recorded as albumPlayed to the catalogue count
 * and counts the accounts whose likes include the game. Structure copies the game's template and
 * adds album pk × 1000 to every pk in the copy. Follow and marketing change the session account's
 * JSON in place, and marketing also adds a record.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: the store side (configurations, market rows, categories, search,
 * album details and structures, socials and follows) computed from the catalogue data file.
 */
final class Catalogue {

	private final Data data;

	Catalogue(Data data) {
		this.data = data;
	}

	// ---- configurations

	/** Languages, age groups, categories, S3 paths, and the experiments this device falls in. */
	void configurations(Http http) throws IOException {
		JsonObject c = data.config;
		JsonObject out = new JsonObject();
		for (String key : new String[]{"languages", "ageGroups", "categories", "paths", "mapKey", "hash"}) {
			out.add(key, c.get(key).deepCopy());
		}
		JsonObject parameters = c.getAsJsonObject("parameters").deepCopy();
		JsonArray experiments = new JsonArray();
		String device = firstNonEmpty(http.header("TINYDEVICEID"), http.q("appsflyer_id"), http.q("reg_id"), "");
		for (JsonElement e : c.getAsJsonArray("experiments")) {
			JsonObject experiment = e.getAsJsonObject();
			JsonObject variant = pickVariant(experiment, device);
			if (variant == null) continue;
			JsonObject x = new JsonObject();
			x.addProperty("experiment_name", experiment.get("experiment_name").getAsString());
			x.addProperty("experiment_id", experiment.get("experiment_id").getAsInt());
			x.addProperty("variant_name", variant.get("variant_name").getAsString());
			x.addProperty("variant_id", variant.get("variant_id").getAsInt());
			x.add("parameters", variant.getAsJsonObject("parameters").deepCopy());
			experiments.add(x);
			for (Map.Entry<String, JsonElement> p : variant.getAsJsonObject("parameters").entrySet()) {
				parameters.add(p.getKey(), p.getValue().deepCopy());
			}
		}
		out.add("experiments", experiments);
		out.add("parameters", parameters);
		// Whether the push registration id sent along was registered (device/register) before.
		boolean registered = false;
		for (Map<String, String> r : data.records("deviceRegistrations")) {
			if (r.get("reg_id") != null && r.get("reg_id").equals(http.q("reg_id"))) registered = true;
		}
		out.addProperty("pushRegistered", registered);
		http.ok(out);
	}

	/** A variant by weight, the same one for the same device every time; null if weights are 0. */
	private static JsonObject pickVariant(JsonObject experiment, String device) {
		int slot = Math.floorMod((device + "/" + experiment.get("experiment_id").getAsInt()).hashCode(), 100);
		int from = 0;
		for (JsonElement v : experiment.getAsJsonArray("variants")) {
			from += v.getAsJsonObject().get("weight").getAsInt();
			if (slot < from) return v.getAsJsonObject();
		}
		return null;
	}

	// ---- album stores

	/** A game as the app's AlbumStore reads it (with "modelName" for the ModelBase lists). */
	JsonObject albumStore(Http http, JsonObject game, JsonObject viewer) {
		int store = game.get("store").getAsInt();
		int albumPk = game.get("album").getAsInt();
		JsonObject language = byId(data.config.getAsJsonArray("languages"), game.get("language").getAsInt());
		JsonObject age = byId(data.config.getAsJsonArray("ageGroups"), game.get("ageGroup").getAsInt());
		String cover = http.base() + "/media/covers/" + store + ".png";

		JsonObject fields = new JsonObject();
		fields.addProperty("pk", albumPk);
		fields.addProperty("name", game.get("name").getAsString());
		fields.addProperty("description", game.get("description").getAsString());
		fields.addProperty("coverImage", cover);
		// The app reads the date as "yyyy-MM-dd HH:mm:ss" (DataBindingAdapter.setAdditionalInfo).
		fields.addProperty("pubDate", game.get("pubDate").getAsString() + " 00:00:00");
		fields.addProperty("languageAbbrivation", language == null ? "" : language.get("abbreviation").getAsString());
		fields.addProperty("languageLocale", language == null ? "" : language.get("description").getAsString());
		fields.addProperty("ageGroupText", age == null ? "" : age.get("title").getAsString());
		fields.addProperty("ageGroup", game.get("ageGroup").getAsInt());
		fields.addProperty("language", game.get("language").getAsInt());
		fields.addProperty("version", game.get("version").getAsDouble());
		fields.add("categories", game.get("categories").deepCopy());
		fields.addProperty("category", game.getAsJsonArray("categories").get(0).getAsInt());
		fields.addProperty("status", 1);
		fields.addProperty("hash", game.get("hash").getAsString());
		fields.add("originId", JsonNull.INSTANCE);
		fields.addProperty("shareImage", cover);
		fields.addProperty("slug", game.get("name").getAsString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
		fields.addProperty("playerVersion", 2.0);
		fields.addProperty("uniqueId", "album-" + albumPk + "-v" + game.get("version").getAsInt());
		fields.add("user", author(http, game.get("author").getAsInt(), viewer));

		JsonObject album = new JsonObject();
		album.addProperty("pk", albumPk);
		album.addProperty("model", "store.album");
		album.add("fields", fields);

		JsonObject o = new JsonObject();
		o.addProperty("modelName", "AlbumStore");
		o.addProperty("pk", store);
		o.addProperty("play_count", playCount(game));
		o.addProperty("is_free", game.get("free").getAsBoolean());
		o.addProperty("price", game.get("free").getAsBoolean() ? 0.0 : 2.99);
		o.addProperty("apple_product_id", "");
		o.addProperty("public", true);
		o.addProperty("rank", game.get("rank").getAsInt());
		o.addProperty("likes_count", likes(store));
		o.add("album", album);
		return o;
	}

	private JsonObject author(Http http, int userPk, JsonObject viewer) {
		JsonObject a = data.accounts.get(userPk);
		JsonObject u = new JsonObject();
		u.addProperty("userPk", userPk);
		if (a == null) return u;
		u.addProperty("userName", Data.str(a, "username"));
		u.addProperty("firstName", Data.str(a, "first_name"));
		u.addProperty("lastName", Data.str(a, "last_name"));
		u.addProperty("picture", Data.str(a, "picture"));
		u.addProperty("bio", Data.str(a, "bio"));
		u.addProperty("coverPhoto", "");
		u.add("facebookId", JsonNull.INSTANCE);
		u.addProperty("playsCount", Data.integer(a, "plays_count", 0));
		u.addProperty("rank", Data.integer(a, "rank", 0));
		u.addProperty("isFollowed", follows(viewer, userPk));
		u.addProperty("certified", Data.bool(a, "certified"));
		return u;
	}

	int playCount(JsonObject game) {
		String store = game.get("store").getAsString();
		int plays = game.get("playCount").getAsInt();
		for (Map<String, String> r : data.records("albumPlayed")) if (store.equals(r.get("album_store_id"))) plays++;
		return plays;
	}

	private int likes(int store) {
		int n = 0;
		for (JsonObject a : data.accounts.values()) if (contains(a.getAsJsonArray("likes"), store)) n++;
		return n;
	}

	static boolean follows(JsonObject viewer, int userPk) {
		return viewer != null && contains(viewer.getAsJsonArray("following"), userPk);
	}

	static boolean contains(JsonArray array, int value) {
		if (array == null) return false;
		for (JsonElement e : array) if (e.getAsInt() == value) return true;
		return false;
	}

	static JsonObject byId(JsonArray array, int id) {
		for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
		return null;
	}

	/** Language and age group filters; 0 or less means any. */
	static boolean matches(JsonObject game, int language, int ageGroup) {
		return (language <= 0 || game.get("language").getAsInt() == language)
				&& (ageGroup <= 0 || game.get("ageGroup").getAsInt() == ageGroup);
	}

	/** The category and, for a top-level one, its subcategories. */
	private Set<Integer> categoryTree(int id) {
		Set<Integer> ids = new HashSet<>();
		ids.add(id);
		for (JsonElement e : data.config.getAsJsonArray("categories")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("id").getAsInt() != id) continue;
			for (JsonElement s : c.getAsJsonArray("subcategories")) ids.add(s.getAsJsonObject().get("id").getAsInt());
		}
		return ids;
	}

	private static boolean inCategories(JsonObject game, Set<Integer> ids) {
		for (JsonElement c : game.getAsJsonArray("categories")) if (ids.contains(c.getAsInt())) return true;
		return false;
	}

	private static final Comparator<JsonObject> BY_RANK = Comparator.comparingInt((JsonObject g) -> -g.get("rank").getAsInt())
			.thenComparingInt(g -> g.get("store").getAsInt());

	/** One page (page_num from 1) of the list, as AlbumStores. */
	private JsonArray page(Http http, List<JsonObject> list, JsonObject viewer) {
		int perPage = http.qInt("per_page", 20);
		if (perPage <= 0) perPage = 20;
		int page = Math.max(1, http.qInt("page_num", 1));
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
			out.add(albumStore(http, list.get(i), viewer));
		}
		return out;
	}

	// ---- lists

	void category(Http http) throws IOException {
		int id = Http.toInt(http.parts.get(0), -1);
		Set<Integer> ids = categoryTree(id);
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject g : data.games.values()) {
			if (inCategories(g, ids) && matches(g, http.qInt("language", -1), http.qInt("ageGroup", -1))) list.add(g);
		}
		list.sort(BY_RANK);
		http.ok(page(http, list, data.sessionAccount(http)));
	}

	/**
	 * Every word of searchTerm must be in the name, description, author or category names;
	 * featured=1 keeps featured games only. Featured games come first, then by rank.
	 */
	void search(Http http) throws IOException {
		String term = http.q("searchTerm") == null ? "" : http.q("searchTerm").toLowerCase(Locale.ROOT).trim();
		boolean featuredOnly = "1".equals(http.q("featured"));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject g : data.games.values()) {
			if (featuredOnly && !g.get("featured").getAsBoolean()) continue;
			if (!matches(g, http.qInt("language", -1), http.qInt("ageGroup", -1))) continue;
			String text = searchText(g);
			boolean all = true;
			for (String word : term.split("\\s+")) if (!word.isEmpty() && !text.contains(word)) all = false;
			if (all) list.add(g);
		}
		list.sort(Comparator.comparing((JsonObject g) -> !g.get("featured").getAsBoolean()).thenComparing(BY_RANK));
		http.ok(page(http, list, data.sessionAccount(http)));
	}

	private String searchText(JsonObject game) {
		StringBuilder sb = new StringBuilder();
		sb.append(game.get("name").getAsString()).append(' ').append(game.get("description").getAsString());
		JsonObject author = data.accounts.get(game.get("author").getAsInt());
		if (author != null) {
			sb.append(' ').append(Data.str(author, "first_name")).append(' ').append(Data.str(author, "last_name"))
					.append(' ').append(Data.str(author, "username"));
		}
		for (JsonElement c : game.getAsJsonArray("categories")) {
			JsonObject cat = findCategory(data.config.getAsJsonArray("categories"), c.getAsInt());
			if (cat != null) sb.append(' ').append(cat.get("title").getAsString());
		}
		return sb.toString().toLowerCase(Locale.ROOT);
	}

	private static JsonObject findCategory(JsonArray tree, int id) {
		for (JsonElement e : tree) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("id").getAsInt() == id) return c;
			JsonObject sub = findCategory(c.getAsJsonArray("subcategories"), id);
			if (sub != null) return sub;
		}
		return null;
	}

	/**
	 * The home page rows: "Learn English" for that market sku, recently played (posted history
	 * and the session's plays), suggestions (not played or seen; related to the last played game
	 * first), then one row per top-level category. Language and age group filter all but the
	 * played row.
	 */
	void market(Http http) throws IOException {
		int language = http.qInt("language", -1), ageGroup = http.qInt("ageGroup", -1);
		JsonObject viewer = data.sessionAccount(http);
		JsonArray rows = new JsonArray();

		if ("learn_english".equals(http.q("market_sku"))) {
			List<JsonObject> english = new ArrayList<>();
			for (JsonObject g : data.games.values()) if (matches(g, 1, ageGroup)) english.add(g);
			english.sort(BY_RANK);
			addRow(http, rows, 50, "Learn English", english, viewer);
		}

		Set<Integer> seen = new HashSet<>();
		List<JsonObject> played = new ArrayList<>();
		JsonObject history = parseObject(http.f("history"));
		for (JsonObject p : byTime(history.getAsJsonArray("albums"))) {
			// PlayedGame: its own id, and the album pk in albumId.
			JsonObject g = data.gameByAlbum(Http.toInt(Data.str(p, p.has("albumId") ? "albumId" : "id"), -1));
			if (g != null && !played.contains(g)) played.add(g);
		}
		if (viewer != null) {
			List<Map<String, String>> plays = data.records("albumPlayed");
			for (int i = plays.size() - 1; i >= 0; i--) {
				if (!viewer.get("user_pk").getAsString().equals(plays.get(i).get("user_pk"))) continue;
				JsonObject g = data.games.get(Http.toInt(plays.get(i).get("album_store_id"), -1));
				if (g != null && !played.contains(g)) played.add(g);
			}
		}
		for (JsonObject p : byTime(history.getAsJsonArray("playlists"))) seen.add(Http.toInt(Data.str(p, "id"), -1));
		addRow(http, rows, 100, "Recently played", played, viewer);

		JsonObject last = data.gameByAlbum(Http.toInt(http.f("last_played_album_id"), -1));
		Set<Integer> related = last == null ? new HashSet<>() : new HashSet<>(ints(last.getAsJsonArray("categories")));
		List<JsonObject> suggestions = new ArrayList<>();
		for (JsonObject g : data.games.values()) {
			if (!matches(g, language, ageGroup) || played.contains(g) || seen.contains(g.get("album").getAsInt())) continue;
			suggestions.add(g);
		}
		suggestions.sort(Comparator.comparing((JsonObject g) -> !inCategories(g, related))
				.thenComparing(g -> !g.get("featured").getAsBoolean()).thenComparing(BY_RANK));
		addRow(http, rows, 101, "Suggested for you", suggestions.subList(0, Math.min(8, suggestions.size())), viewer);

		for (JsonElement e : data.config.getAsJsonArray("categories")) {
			JsonObject c = e.getAsJsonObject();
			Set<Integer> ids = categoryTree(c.get("id").getAsInt());
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject g : data.games.values()) if (inCategories(g, ids) && matches(g, language, ageGroup)) list.add(g);
			list.sort(BY_RANK);
			addRow(http, rows, c.get("id").getAsInt(), c.get("title").getAsString(), list, viewer);
		}
		http.ok(rows);
	}

	private void addRow(Http http, JsonArray rows, int id, String title, List<JsonObject> games, JsonObject viewer) {
		if (games.isEmpty()) return;
		JsonObject row = new JsonObject();
		row.addProperty("id", id);
		row.addProperty("title", title);
		row.addProperty("audio", http.base() + "/media/audio/section.mp3");
		row.addProperty("type", "Albums");
		row.addProperty("ignoreSpaceAfterSection", false);
		JsonArray content = new JsonArray();
		for (JsonObject g : games) content.add(albumStore(http, g, viewer));
		row.add("content", content);
		rows.add(row);
	}

	/** History entries, newest first ("created", epoch seconds). */
	private static List<JsonObject> byTime(JsonArray entries) {
		List<JsonObject> list = new ArrayList<>();
		if (entries != null) for (JsonElement e : entries) if (e.isJsonObject()) list.add(e.getAsJsonObject());
		list.sort(Comparator.comparingLong((JsonObject o) -> o.has("created") && !o.get("created").isJsonNull() ? -o.get("created").getAsLong() : 0));
		return list;
	}

	static JsonObject parseObject(String json) {
		try {
			JsonElement e = json == null ? null : JsonParser.parseString(json);
			return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	static List<Integer> ints(JsonArray array) {
		List<Integer> list = new ArrayList<>();
		if (array != null) for (JsonElement e : array) list.add(e.getAsInt());
		return list;
	}

	// ---- one album

	/** By album_store_id or album_hash. */
	void albumDetails(Http http) throws IOException {
		JsonObject game = http.q("album_hash") != null ? data.gameByHash(http.q("album_hash"))
				: data.games.get(http.qInt("album_store_id", -1));
		if (game == null) http.fail("album not found");
		else http.ok(albumStore(http, game, data.sessionAccount(http)));
	}

	/** The game's structure (by album pk) from its template, with the base URL of its files. */
	void structure(Http http) throws IOException {
		JsonObject game = data.gameByAlbum(Http.toInt(http.parts.get(0), -1));
		if (game == null) {
			http.fail("album not found");
			return;
		}
		int albumPk = game.get("album").getAsInt();
		String base = http.base() + "/media/albums/" + albumPk + "/";
		JsonObject structure = data.templates.getAsJsonObject(game.get("template").getAsString()).deepCopy();
		// Template pks are small; each game gets its own range so pks stay unique across games.
		renumber(structure, albumPk * 1000L);
		structure.addProperty("version", game.get("version").getAsInt());

		JsonObject o = new JsonObject();
		o.addProperty("pk", albumPk);
		o.addProperty("albumStorePk", game.get("store").getAsInt());
		o.add("albumStore", albumStore(http, game, data.sessionAccount(http)));
		o.addProperty("baseUrl", base);
		o.addProperty("albumShareImage", http.base() + "/media/covers/" + game.get("store").getAsInt() + ".png");
		o.addProperty("plistUrl", "");
		o.addProperty("albumPlayLink", http.base() + "/activities/g/" + game.get("hash").getAsString());
		o.addProperty("albumEmbedCode", "");
		o.addProperty("siteUrl", http.base() + "/activities/");
		o.addProperty("structureId", structure.get("pk").getAsLong());
		o.add("structure", structure);
		http.ok(o);
	}

	private static void renumber(JsonElement e, long offset) {
		if (e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) renumber(x, offset);
		} else if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			if (o.has("pk") && o.get("pk").isJsonPrimitive()) o.addProperty("pk", offset + o.get("pk").getAsLong());
			for (Map.Entry<String, JsonElement> x : o.entrySet()) renumber(x.getValue(), offset);
		}
	}

	// ---- socials

	void socials(Http http) throws IOException {
		JsonObject game = data.games.get(Http.toInt(http.parts.get(0), -1));
		if (game == null) {
			http.fail("album not found");
			return;
		}
		JsonObject viewer = data.sessionAccount(http);
		JsonObject o = new JsonObject();
		o.addProperty("followed", follows(viewer, game.get("author").getAsInt()));
		o.addProperty("liked", viewer != null && contains(viewer.getAsJsonArray("likes"), game.get("store").getAsInt()));
		o.addProperty("likesCount", likes(game.get("store").getAsInt()));
		http.ok(o);
	}

	/** Follows (or with unfollow=1, stops following) a user, for the session's account. */
	void follow(Http http) throws IOException {
		JsonObject viewer = data.sessionAccount(http);
		int userPk = Http.toInt(http.parts.get(0), -1);
		if (viewer == null) {
			http.fail("not logged in");
			return;
		}
		if (!data.accounts.containsKey(userPk) || userPk == viewer.get("user_pk").getAsInt()) {
			http.fail("no such user");
			return;
		}
		Set<Integer> following = new LinkedHashSet<>(ints(viewer.getAsJsonArray("following")));
		boolean unfollow = "1".equals(http.q("unfollow"));
		if (unfollow) following.remove(userPk);
		else following.add(userPk);
		JsonArray array = new JsonArray();
		for (int pk : following) array.add(pk);
		viewer.add("following", array);
		JsonObject o = new JsonObject();
		o.addProperty("followed", !unfollow);
		http.ok(o);
	}

	/** ?opt_in or ?opt_out: stores the account's marketing choice (MarketingConsent ids 2 / 1). */
	void marketing(Http http) throws IOException {
		JsonObject viewer = data.sessionAccount(http);
		if (viewer == null || http.has("opt_in") == http.has("opt_out")) {
			http.fail(viewer == null ? "not logged in" : "opt_in or opt_out");
			return;
		}
		int value = http.has("opt_in") ? 2 : 1;
		viewer.addProperty("is_subscribed_to_marketing", value);
		viewer.addProperty("get_marketing_consent", false);
		Map<String, String> r = new LinkedHashMap<>();
		r.put("user_pk", viewer.get("user_pk").getAsString());
		r.put("is_subscribed_to_marketing", String.valueOf(value));
		data.record("marketing", r);
		JsonObject o = new JsonObject();
		o.addProperty("is_subscribed_to_marketing", value);
		http.ok(o);
	}

	static String firstNonEmpty(String... values) {
		for (String v : values) if (v != null && !v.isEmpty()) return v;
		return "";
	}
}
