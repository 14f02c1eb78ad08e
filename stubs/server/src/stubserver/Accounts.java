package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: accounts, sessions and profiles (login, QR and Facebook connect,
 * e-mail lookup, quick register, profile updates, forgotten passwords, logout).
 */
final class Accounts {

	/** AccountSource ids of the app (email lookup answers them). */
	static final int SOURCE_EMAIL = 0, SOURCE_FACEBOOK = 1, SOURCE_GOOGLE = 2, SOURCE_APPLE = 3;
	/** Login error codes the app turns into messages (RequestsManager.login). */
	static final String NO_SUCH_USER = "0", WRONG_PASSWORD = "1", BAD_REQUEST = "2", FACEBOOK_USER = "3",
			NOT_ACTIVATED = "4";
	/** Keys of the data file that the app never sees. */
	private static final Set<String> PRIVATE = Set.of("password", "source", "qr_token", "likes", "following", "activated");

	static final String ALL_ALBUMS = "it.alvovan.content.allalbums";

	private final Data data;

	Accounts(Data data) {
		this.data = data;
	}

	/** The account as the app's Account class reads it. */
	static JsonObject accountJson(JsonObject account) {
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> e : account.entrySet()) {
			if (!PRIVATE.contains(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
		}
		o.addProperty("registered", true);
		if (!o.has("feed_unread")) o.addProperty("feed_unread", 0);
		if (!o.has("open_assignments")) o.addProperty("open_assignments", 0);
		if (!o.has("permissions")) o.add("permissions", new JsonArray());
		o.addProperty("is_pro", o.getAsJsonArray("permissions").size() > 0);
		return o;
	}

	void login(Http http) throws IOException {
		String auth = http.f("auth"), password = http.f("password");
		if (auth == null || auth.isBlank() || password == null) {
			http.fail(BAD_REQUEST);
			return;
		}
		JsonObject account = data.accountByAuth(auth);
		if (account == null) {
			http.fail(NO_SUCH_USER);
			return;
		}
		String stored = Data.str(account, "password");
		if (stored == null) {
			// Registered through Facebook or Google: there is no password to check.
			http.fail(Data.integer(account, "source", SOURCE_EMAIL) == SOURCE_FACEBOOK ? FACEBOOK_USER : BAD_REQUEST);
			return;
		}
		if (!stored.equals(password)) {
			http.fail(WRONG_PASSWORD);
			return;
		}
		if (account.has("activated") && !Data.bool(account, "activated")) {
			http.fail(NOT_ACTIVATED);
			return;
		}
		signIn(http, account, "password");
	}

	/** Logs in by a QR token stored with an account. */
	void qrConnect(Http http) throws IOException {
		JsonObject account = data.accountBy("qr_token", http.f("qrtoken"));
		if (account == null) {
			http.fail(BAD_REQUEST);
			return;
		}
		signIn(http, account, "qr");
	}

	/**
	 * Logs in by a stored Facebook id. An unknown id joins the account of the same e-mail, or opens
	 * a new Facebook-registered account.
	 */
	void facebookConnect(Http http) throws IOException {
		String facebookId = http.f("facebook_id");
		// Facebook user ids are numbers (Account.facebook_id is a Long).
		if (facebookId == null || !facebookId.matches("[0-9]{1,18}") || http.f("fbToken") == null || http.f("fbToken").isBlank()) {
			http.fail(BAD_REQUEST);
			return;
		}
		JsonObject account = data.accountBy("facebook_id", facebookId);
		if (account == null) account = data.accountByAuth(http.f("email"));
		if (account == null) {
			account = newAccount(http.f("email"), null, SOURCE_FACEBOOK);
			account.addProperty("first_name", orEmpty(http.f("first_name")));
			account.addProperty("last_name", orEmpty(http.f("last_name")));
		}
		account.addProperty("facebook_id", Long.parseLong(facebookId));
		if (http.f("kid_nickname") != null) account.addProperty("child_nickname", http.f("kid_nickname"));
		signIn(http, account, "facebook");
	}

	void logout(Http http) throws IOException {
		boolean ended = data.closeSession(http);
		http.setCookie("sessionid=; expires=Thu, 01 Jan 1970 00:00:00 GMT; Max-Age=0; Path=/");
		JsonObject o = new JsonObject();
		o.addProperty("logged_out", ended);
		http.ok(o);
	}

	/** Says whether and how an address is registered: an AccountSource id, -1 for none. */
	void emailLookup(Http http) throws IOException {
		JsonObject account = data.accountByAuth(http.q("auth"));
		http.ok(new JsonPrimitive(account == null ? -1 : Data.integer(account, "source", SOURCE_EMAIL)));
	}

	/**
	 * Opens a new account (data is the account object), or logs in to the existing one when the
	 * password matches (data is the account as a string, which the app reads as "not a new user").
	 */
	void quickRegister(Http http) throws IOException {
		String email = http.f("email"), password = http.f("password");
		if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
			http.fail("email and password are required");
			return;
		}
		JsonObject account = data.accountByAuth(email);
		if (account != null) {
			if (!password.equals(Data.str(account, "password"))) {
				http.fail("This email is registered and the password does not match");
				return;
			}
			data.openSession(http, account);
			http.ok(new JsonPrimitive(accountJson(account).toString()));
			return;
		}
		account = newAccount(email, password, SOURCE_EMAIL);
		applyPreferences(account, http);
		data.openSession(http, account);
		http.ok(accountJson(account));
	}

	/** Changes the stored profile: names, birth year, age group, language, user type, nickname. */
	void updateUser(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		if (account == null) {
			http.fail("not logged in");
			return;
		}
		if (http.f("first_name") != null) account.addProperty("first_name", http.f("first_name"));
		if (http.f("last_name") != null) account.addProperty("last_name", http.f("last_name"));
		int year = http.fInt("birthyear", 0);
		if (year > 0) {
			if (year > Calendar.getInstance().get(Calendar.YEAR)) {
				http.fail("birthyear is in the future");
				return;
			}
			account.addProperty("birthyear", year);
			account.addProperty("year_of_birth", year);
		}
		applyPreferences(account, http);
		http.ok(accountJson(account));
	}

	private void applyPreferences(JsonObject account, Http http) {
		int age = http.fInt("age_group_id", 0), language = http.fInt("language_id", 0), type = http.fInt("user_type_id", -1);
		if (age > 0) account.addProperty("prefered_age_group", age);
		if (language > 0) account.addProperty("prefered_language", language);
		if (type >= 0) {
			account.addProperty("user_type_id", type);
			account.addProperty("user_type", userTypeLabel(type));
		}
		String nickname = http.f("kid_nickname");
		if (nickname != null && !nickname.isEmpty()) account.addProperty("child_nickname", nickname);
	}

	private static String userTypeLabel(int type) {
		switch (type) {
			case 1: return "parent";
			case 2: return "teacher";
			case 3: return "student";
			case 4: return "slp";
			case 5: return "other";
			default: return "";
		}
	}

	void profileMe(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		if (account == null) http.fail("not logged in");
		else http.ok(accountJson(account));
	}

	void updatePicture(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		String picture = http.f("picture");
		if (account == null) {
			http.fail("not logged in");
		} else if (picture == null || !picture.startsWith("https://")) {
			http.fail("picture must be an https URL");
		} else {
			account.addProperty("picture", picture);
			http.ok(accountJson(account));
		}
	}

	/**
	 * Known address: a reset mail (or, for an account never activated, a new activation mail, code
	 * 1). Unknown: code 2. Blank: code 3 (the app's ResetPasswordStatus codes). Mails are stored
	 * under "mails".
	 */
	void forgetPassword(Http http) throws IOException {
		String auth = http.f("auth");
		if (auth == null || auth.isBlank()) {
			http.fail("3");
			return;
		}
		JsonObject account = data.accountByAuth(auth);
		if (account == null) {
			http.fail("2");
			return;
		}
		boolean inactive = account.has("activated") && !Data.bool(account, "activated");
		Map<String, String> mail = new LinkedHashMap<>();
		mail.put("to", Data.str(account, "email"));
		mail.put("kind", inactive ? "activation" : "reset_password");
		data.record("mails", mail);
		if (inactive) http.fail("1");
		else http.ok(new JsonPrimitive(1));
	}

	private JsonObject newAccount(String email, String password, int source) {
		JsonObject account = new JsonObject();
		int pk = data.newPk();
		account.addProperty("user_pk", pk);
		account.addProperty("email", orEmpty(email));
		account.addProperty("username", email == null ? "user" + pk : email.substring(0, Math.max(1, email.indexOf('@'))));
		if (password != null) account.addProperty("password", password);
		account.addProperty("source", source);
		account.addProperty("first_name", "");
		account.addProperty("last_name", "");
		account.addProperty("old_token", data.randomHex(8));
		account.addProperty("new_token", data.randomHex(8));
		account.addProperty("subscription_status", 0);
		account.addProperty("is_subscribed_to_marketing", 0);
		account.addProperty("get_marketing_consent", true);
		account.add("permissions", new JsonArray());
		data.accounts.put(pk, account);
		return account;
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	private void signIn(Http http, JsonObject account, String how) throws IOException {
		data.openSession(http, account);
		Map<String, String> r = new LinkedHashMap<>();
		r.put("user_pk", account.get("user_pk").getAsString());
		r.put("how", how);
		r.put("dev_id", String.valueOf(http.f("dev_id")));
		if (http.f("reg_id") != null) r.put("reg_id", http.f("reg_id"));
		data.record("logins", r);
		http.ok(accountJson(account));
	}
}
