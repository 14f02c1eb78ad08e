package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: its data (read from the data files, server/ on the test class
 * path or a folder) and everything the requests store. Handlers hold the server's lock while they
 * use it.
 */
final class Data {

	/** Where the data files are: a folder, or null for the class path under "server/". */
	private final Path folder;

	JsonObject config;
	/** Games keyed by store pk, in catalogue order. */
	final Map<Integer, JsonObject> games = new LinkedHashMap<>();
	final Map<Integer, JsonObject> authors = new HashMap<>();
	final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();
	JsonArray curricula;
	JsonArray offerPages;
	JsonObject templates;

	/** session id -> user pk; session token (TINYTOKEN) -> session id. */
	final Map<String, Integer> sessions = new HashMap<>();
	final Map<String, String> tokens = new HashMap<>();
	/** What the requests stored, by kind ("reports", "albumPlayed", …), oldest first. */
	final Map<String, List<Map<String, String>>> records = new LinkedHashMap<>();
	/** Uploaded files by "bucket/key". */
	final Map<String, byte[]> uploads = new HashMap<>();
	/** Purchase tokens already used, and by which account. */
	final Map<String, Integer> usedPurchaseTokens = new HashMap<>();

	private final SecureRandom random = new SecureRandom();
	private int nextPk = 1000;
	private long sequence = 0;

	Data(Path folder) throws IOException {
		this.folder = folder;
		load();
	}

	void load() throws IOException {
		games.clear();
		authors.clear();
		accounts.clear();
		sessions.clear();
		tokens.clear();
		records.clear();
		uploads.clear();
		usedPurchaseTokens.clear();
		nextPk = 1000;
		sequence = 0;

		config = read("config.json").getAsJsonObject();
		JsonObject catalogue = read("catalogue.json").getAsJsonObject();
		for (JsonElement g : catalogue.getAsJsonArray("games")) {
			JsonObject game = g.getAsJsonObject();
			games.put(game.get("store").getAsInt(), game);
		}
		for (JsonElement a : read("accounts.json").getAsJsonArray()) {
			JsonObject account = a.getAsJsonObject();
			accounts.put(account.get("user_pk").getAsInt(), account);
		}
		curricula = read("curricula.json").getAsJsonArray();
		offerPages = read("offers.json").getAsJsonArray();
		templates = read("structures.json").getAsJsonObject();
	}

	JsonElement read(String name) throws IOException {
		try (InputStream in = open(name)) {
			if (in == null) throw new IOException("missing data file " + name);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
	}

	/** A data file (e.g. "media/games/basic/q1.mp3"), or null. Paths never leave the data folder. */
	InputStream open(String name) throws IOException {
		if (name.contains("..") || name.startsWith("/")) return null;
		if (folder != null) {
			Path file = folder.resolve(name);
			return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
		}
		return Data.class.getClassLoader().getResourceAsStream("server/" + name);
	}

	// ---- lookups

	JsonObject gameByAlbum(long albumPk) {
		for (JsonObject g : games.values()) if (g.get("album").getAsLong() == albumPk) return g;
		return null;
	}

	JsonObject gameByHash(String hash) {
		for (JsonObject g : games.values()) if (g.get("hash").getAsString().equals(hash)) return g;
		return null;
	}

	/** By e-mail or user name, case-insensitive. */
	JsonObject accountByAuth(String auth) {
		if (auth == null) return null;
		String a = auth.trim();
		for (JsonObject account : accounts.values()) {
			if (a.equalsIgnoreCase(str(account, "email")) || a.equalsIgnoreCase(str(account, "username"))) return account;
		}
		return null;
	}

	JsonObject accountBy(String key, String value) {
		if (value == null || value.isEmpty()) return null;
		for (JsonObject account : accounts.values()) if (value.equals(str(account, key))) return account;
		return null;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static int integer(JsonObject o, String key, int fallback) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? fallback : e.getAsInt();
	}

	static boolean bool(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	// ---- sessions

	/** The account of the request's session (cookie sessionid or TINYTOKEN header), or null. */
	JsonObject sessionAccount(Http http) {
		String sid = http.cookie("sessionid");
		Integer pk = sid == null ? null : sessions.get(sid);
		if (pk == null) {
			String token = http.header("TINYTOKEN");
			String tokenSid = token == null ? null : tokens.get(token);
			pk = tokenSid == null ? null : sessions.get(tokenSid);
		}
		return pk == null ? null : accounts.get(pk);
	}

	/** Opens a session: sets the cookie and the account's session token. */
	void openSession(Http http, JsonObject account) {
		String sid = randomHex(16);
		String token = randomHex(20);
		int pk = account.get("user_pk").getAsInt();
		sessions.put(sid, pk);
		tokens.put(token, sid);
		account.addProperty("token", token);
		http.setCookie("sessionid=" + sid + "; Path=/; HttpOnly");
	}

	/** Ends the request's session; the token stops working with it. */
	boolean closeSession(Http http) {
		String sid = http.cookie("sessionid");
		if (sid == null || !sessions.containsKey(sid)) {
			String token = http.header("TINYTOKEN");
			sid = token == null ? null : tokens.get(token);
		}
		if (sid == null || sessions.remove(sid) == null) return false;
		tokens.values().removeIf(sid::equals);
		return true;
	}

	String randomHex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x));
		return sb.toString();
	}

	int newPk() {
		return nextPk++;
	}

	// ---- records

	Map<String, String> record(String kind, Map<String, String> fields) {
		Map<String, String> r = new LinkedHashMap<>(fields);
		List<Map<String, String>> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
		r.put("id", String.valueOf(list.size() + 1));
		// One sequence across kinds, so records of different kinds can be ordered.
		r.put("seq", String.valueOf(++sequence));
		r.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		list.add(r);
		return r;
	}

	List<Map<String, String>> records(String kind) {
		List<Map<String, String>> list = records.get(kind);
		return list == null ? Collections.emptyList() : list;
	}
}
