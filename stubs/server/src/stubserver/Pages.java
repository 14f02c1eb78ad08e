package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's server: files (game files by album, covers, sounds, offer images), the
 * S3 stand-in's uploads, and the web pages the app opens in its web views.
 */
final class Pages {

	private final Data data;

	Pages(Data data) {
		this.data = data;
	}

	/** /media/albums/{album pk}/{path}: the files of the game's structure template. */
	void albumFile(Http http) throws IOException {
		JsonObject game = data.gameByAlbum(Http.toInt(http.parts.get(0), -1));
		if (game == null) {
			notFound(http);
			return;
		}
		file(http, "media/games/" + game.get("template").getAsString() + "/" + http.parts.get(1));
	}

	/** /media/{path}: covers, section sounds, offer images. */
	void media(Http http) throws IOException {
		file(http, "media/" + http.parts.get(0));
	}

	private void file(Http http, String name) throws IOException {
		byte[] bytes;
		try (InputStream in = data.open(name)) {
			if (in == null) {
				notFound(http);
				return;
			}
			bytes = Http.readAll(in);
		}
		http.send(200, contentType(name), bytes);
	}

	static String contentType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".png")) return "image/png";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
		if (n.endsWith(".gif")) return "image/gif";
		if (n.endsWith(".mp3")) return "audio/mpeg";
		if (n.endsWith(".json")) return "application/json";
		return "application/octet-stream";
	}

	static void notFound(Http http) throws IOException {
		http.send(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
	}

	// ---- S3 stand-in uploads

	/**
	 * PUT /s3/{bucket}/{key}: stores the bytes when "Authorization: AWS access:secret" carries the
	 * credentials the app derives (access = reversed mapKey + hash; secret = reversed old_token +
	 * new_token of an account).
	 */
	void s3Put(Http http) throws IOException {
		String bucket = http.parts.get(0), key = http.parts.get(1);
		JsonObject owner = uploader(http.header("Authorization"));
		String expectedBucket = pathTitle("publish_bucket");
		if (owner == null || !bucket.equals(expectedBucket)) {
			// The stub refuses with a plain-text body, whereas S3 reports errors in an XML
			// document whose Code element names the error.
			http.send(403, "text/plain; charset=utf-8", "AccessDenied".getBytes(StandardCharsets.UTF_8));
			return;
		}
		data.uploads.put(bucket + "/" + key, http.body);
		Map<String, String> r = new LinkedHashMap<>();
		r.put("bucket", bucket);
		r.put("key", key);
		r.put("size", String.valueOf(http.body.length));
		r.put("user_pk", owner.get("user_pk").getAsString());
		r.put("url", http.base() + "/s3/" + bucket + "/" + key);
		data.record("uploads", r);
		// A successful PUT here returns an empty 200 with no ETag header, which S3 includes in its
		// response to a successful PUT.
		http.send(200, "text/plain; charset=utf-8", new byte[0]);
	}

	void s3Get(Http http) throws IOException {
		byte[] bytes = data.uploads.get(http.parts.get(0) + "/" + http.parts.get(1));
		if (bytes == null) notFound(http);
		else http.send(200, contentType(http.parts.get(1)), bytes);
	}

	private JsonObject uploader(String authorization) {
		if (authorization == null || !authorization.startsWith("AWS ")) return null;
		String[] credentials = authorization.substring(4).split(":", 2);
		String access = new StringBuilder(data.config.get("mapKey").getAsString()).reverse() + data.config.get("hash").getAsString();
		if (credentials.length != 2 || !credentials[0].equals(access)) return null;
		for (JsonObject a : data.accounts.values()) {
			String oldToken = Data.str(a, "old_token"), newToken = Data.str(a, "new_token");
			// In this stub the part after the colon must equal the raw secret built from an
			// account's tokens, unlike Amazon S3, where that part is a Base64 HMAC-SHA1 signature
			// of the request computed with the secret key.
			if (oldToken != null && newToken != null && credentials[1].equals(new StringBuilder(oldToken).reverse() + newToken)) return a;
		}
		return null;
	}

	private String pathTitle(String id) {
		for (JsonElement e : data.config.getAsJsonArray("paths")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("title").getAsString();
		}
		return null;
	}

	// ---- web pages

	/** Parent dashboard: the session account's reports and plays. */
	void insights(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		if (account == null) {
			http.html("Parent dashboard", "<p id=\"login\">Log in to see your child's progress.</p>");
			return;
		}
		String pk = account.get("user_pk").getAsString();
		StringBuilder rows = new StringBuilder();
		int count = 0;
		for (Map<String, String> r : data.records("reports")) {
			if (!pk.equals(r.get("user_pk"))) continue;
			JsonObject game = data.gameByAlbum(Http.toInt(r.get("album_pk"), -1));
			rows.append("<tr><td>").append(Http.esc(game == null ? r.get("album_pk") : game.get("name").getAsString()))
					.append("</td><td>").append(Http.esc(r.get("score"))).append("</td></tr>");
			count++;
		}
		int plays = 0;
		for (Map<String, String> r : data.records("albumPlayed")) if (pk.equals(r.get("user_pk"))) plays++;
		http.html("Parent dashboard", "<p id=\"user\">" + Http.esc(name(account)) + "</p><p id=\"plays\">Games started: " + plays
				+ "</p><p id=\"reports\">Games finished: " + count + "</p><table>" + rows + "</table>");
	}

	/** Subscription settings of the session account. */
	void subscription(Http http) throws IOException {
		JsonObject account = data.sessionAccount(http);
		if (account == null) {
			http.html("Subscription", "<p id=\"login\">Log in to manage your subscription.</p>");
			return;
		}
		JsonObject json = Accounts.accountJson(account);
		boolean premium = json.get("is_pro").getAsBoolean();
		StringBuilder products = new StringBuilder();
		for (JsonElement e : json.getAsJsonArray("permissions")) {
			products.append("<li>").append(Http.esc(e.getAsJsonObject().get("product").getAsString())).append("</li>");
		}
		http.html("Subscription", "<p id=\"user\">" + Http.esc(name(account)) + "</p><p id=\"plan\">"
				+ (premium ? "Premium: all games unlocked" : "Free plan") + "</p><ul>" + products + "</ul>");
	}

	/** Assignment page of a game (by store pk, else album pk). */
	void assign(Http http) throws IOException {
		int id = Http.toInt(http.parts.get(0), -1);
		JsonObject game = data.games.containsKey(id) ? data.games.get(id) : data.gameByAlbum(id);
		if (game == null) {
			notFound(http);
			return;
		}
		JsonObject account = data.sessionAccount(http);
		String who = account == null ? "<p id=\"login\">Log in to assign this game.</p>"
				: "<p id=\"user\">Assign as " + Http.esc(name(account)) + "</p>";
		http.html("Assign: " + game.get("name").getAsString(), who + "<p id=\"link\">" + Http.esc(http.base() + "/activities/g/"
				+ game.get("hash").getAsString()) + "</p>");
	}

	/** The web catalogue (deep links point here). */
	void activities(Http http) throws IOException {
		StringBuilder list = new StringBuilder("<ul>");
		for (JsonObject g : data.games.values()) {
			list.append("<li><a href=\"/activities/g/").append(Http.esc(g.get("hash").getAsString())).append("\">")
					.append(Http.esc(g.get("name").getAsString())).append("</a></li>");
		}
		http.html("Games", list.append("</ul>").toString());
	}

	void plain(Http http, String title, String text) throws IOException {
		http.html(title, "<p>" + Http.esc(text) + "</p>");
	}

	/** JSON posts meant for the debug chat channel are kept for tests. */
	void slack(Http http) throws IOException {
		Map<String, String> r = new LinkedHashMap<>();
		r.put("body", new String(http.body, StandardCharsets.UTF_8));
		data.record("slack", r);
		http.json(200, new JsonObject());
	}

	private static String name(JsonObject account) {
		String name = (Data.str(account, "first_name") + " " + Data.str(account, "last_name")).trim();
		return name.isEmpty() ? Data.str(account, "email") : name;
	}
}
