package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had: a small HTTPS server on the JDK's HttpsServer
 * that serves every endpoint the app calls and computes its answers from the data files in
 * stubs/server/data (on the test class path under server/).
 *
 * <h2>Start</h2>
 * In tests: {@code AppServer.start(port)}, {@code reset()} (reloads the data files: a clean state),
 * {@code stop()}; the app finds it through the system property alvovan.server.host (the pom sets
 * 127.0.0.1 and server.test.port). Alone: {@code java stubserver.AppServer [port] [data folder]}
 * on the test class path (port 18443, data from the class path by default). TLS uses
 * stubs/server/keystore.p12 (password changeit; or the file named by -Dstubserver.keystore), which
 * the app's JVM trusts.
 *
 * <h2>Answers</h2>
 * Every API answer is {@code {"result":"success"|"fail","data":…}}; a failure is told by
 * "result" (HTTP 200), its data a code or a message. The offer page alone is answered at the top
 * level. JSON keys are the member names the app's classes read (camelCase), except where the code
 * spells them otherwise (snake_case @SerializedName of AlbumStore, Course, Unit; Account's
 * fields). Shapes where the code leaves the form open, chosen plain:
 * <ul>
 * <li>Album stores carry "modelName":"AlbumStore"; store pks (1…) differ from album pks (101…):
 * structures, game files and reports go by album pk, plays, likes and details by store pk.</li>
 * <li>Market rows: {id, title, audio, type:"Albums", ignoreSpaceAfterSection, content:[AlbumStore]};
 * the posted history is TtkHistory: {albums:[PlayedGame {id, albumId:"album pk", created:epoch s, …}],
 * playlists:[SeenSuggestion {id:"album pk", created}]}.</li>
 * <li>Configurations: languages [{id, abbreviation, title, description}], ageGroups [{id, title}],
 * categories [{id, title, subcategories}], experiments [{experiment_name, experiment_id,
 * variant_name, variant_id, parameters}], parameters {market_sku, onboarding_rate_us_mode},
 * paths [{id, title}], mapKey, hash.</li>
 * <li>Structure: {pk, albumStorePk, albumStore, baseUrl, albumShareImage, plistUrl, albumPlayLink,
 * albumEmbedCode, siteUrl, structureId, structure:{pk, shuffleType, musicFile (an app asset; none),
 * version, settings,
 * slides:[{pk, engineType (EngineType name), filePath, filePathImage, filePathImageThumb, hidden,
 * layers:[{filePath, filePathRecording, transform:[a,b,c,d,tx,ty] (centre relative to the centre
 * of a 1024x768 board), width, height, loopType, showType (InteractiveLoopType /
 * InteractiveShowType ordinals)}],
 * activities:[{pk, recordingDuration, filePathIntroRecording, extendedInfo, folderPath,
 * settings:{advance, linkToPage}, shapes:[{pk, filePathRecording1, filePathRecording2,
 * filePathThumb, path:[{x,y}], settings:{talkOrType: "talk"|"type"|null}}]}]}]}} (the player's
 * entity names); file paths are relative to baseUrl.</li>
 * <li>Codes: login fail 0 no such user, 1 wrong password, 2 bad request, 3 Facebook account,
 * 4 not activated; forget-password fail 1 activation mail sent (account never activated),
 * 2 unknown, 3 blank (ResetPasswordStatus); email_lookup data = AccountSource id (-1 none,
 * 0 e-mail, 1 Facebook, 2 Google, 3 Apple); offer stages as OfferStage ids (1 onboarding,
 * 2 winback trial, 3 winback paid, 4 scholarship, 5 freemium); subscription_status 0 none,
 * 1 active, 2 trial, 3 trial canceled, 4 canceled.</li>
 * <li>Sessions: login-like answers set cookie sessionid and the account's "token"; either the
 * cookie or the TINYTOKEN header identifies the session; logout ends both.</li>
 * <li>Purchases: token "stub:SKU:ORDERID:" + 16 hex digits of SHA-256("SKU|ORDERID"), as the
 * billing stand-in makes them; each token for one account only.</li>
 * <li>Uploads (S3 stand-in): PUT/GET /s3/{bucket}/{key}, header "Authorization: AWS
 * access:secret" with the credentials the app derives from the configuration and the account.</li>
 * </ul>
 */
public final class AppServer {

	public static final int DEFAULT_PORT = 18443;

	private static HttpsServer server;
	private static ExecutorService executor;
	private static Data data;
	private static int port;

	private final List<Route> routes = new ArrayList<>();

	private AppServer() {
		Accounts accounts = new Accounts(data);
		Catalogue catalogue = new Catalogue(data);
		Learning learning = new Learning(data, catalogue);
		Offers offers = new Offers(data);
		Pages pages = new Pages(data);

		get("/community/api/configurations/", catalogue::configurations);
		post("/store/api/market/", catalogue::market);
		get("/store/api/content/category/{}", catalogue::category);
		get("/store/api/search/", catalogue::search);
		get("/community/api/album/", catalogue::albumDetails);
		get("/community/api/album/{}/liked/", catalogue::socials);
		get("/community/api/profile/{}/follow/", catalogue::follow);
		get("/account/api/profile/marketing_opt_in_out/", catalogue::marketing);
		get("/store/api/album/{}/structure/", catalogue::structure);

		get("/store/api/curriculums/", learning::curriculums);
		get("/store/api/curriculum/{}/", learning::curriculum);
		get("/reports/api/curriculum/{}/reset_scores/", learning::resetScores);
		post("/reports/api/album/streaming_error_report/", learning::streamingError);
		post("/reports/api/album/{}/{}/report/", learning::report);
		get("/reports/api/albumPlayed/", learning::albumPlayed);
		post("/community/api/device/register/", learning::deviceRegister);

		get("/store/api/offer_page/", offers::offerPage);
		post("/store/api/validate_google_purchase/", offers::validateGooglePurchase);
		// Declared by the app but not used: the server says so.
		get("/store/album_download_path/", http -> http.fail("packaged downloads are not offered; files come one by one from baseUrl"));
		post("/store/api/amazon/validate_receipt/", http -> http.fail("Amazon purchases are not supported"));

		post("/community/api/login/", accounts::login);
		post("/account/api/qr_connect/", accounts::qrConnect);
		post("/community/api/facebook_connect/", accounts::facebookConnect);
		get("/community/api/logout/", accounts::logout);
		get("/account/api/email_lookup/", accounts::emailLookup);
		post("/account/api/quick_register/", accounts::quickRegister);
		post("/account/api/user/update/", accounts::updateUser);
		post("/account/api/profile/picture/", accounts::updatePicture);
		get("/community/api/profile/me/", accounts::profileMe);
		post("/community/api/forget-password/", accounts::forgetPassword);

		get("/reports/insights/", pages::insights);
		get("/account/settings/subscription/", pages::subscription);
		get("/reports/album/{}/assign/", pages::assign);
		get("/activities/**", pages::activities);
		get("/faq/", http -> pages.plain(http, "FAQ", "Questions and answers about the games."));
		get("/terms-privacy/", http -> pages.plain(http, "Terms and privacy", "The terms of use and the privacy policy."));
		get("/contact-us/", http -> pages.plain(http, "Contact us", "Write to us from the app's menu."));
		post("/slack/**", pages::slack);
		get("/media/albums/{}/**", pages::albumFile);
		get("/media/**", pages::media);
		route("PUT", "/s3/{}/**", pages::s3Put);
		get("/s3/{}/**", pages::s3Get);
	}

	// ---- the API for tests and the command line

	/**
	 * Starts the server on 127.0.0.1:port (0: any free port, see port()) with fresh data; a running
	 * one on the same port is kept.
	 */
	public static synchronized void start(int port) throws IOException {
		if (server != null && port != 0 && AppServer.port == port) return;
		stop();
		String folder = System.getProperty("stubserver.data");
		data = new Data(folder == null ? null : Paths.get(folder));
		AppServer app = new AppServer();
		HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
		s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		s.createContext("/", app::handle);
		executor = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		s.setExecutor(executor);
		s.start();
		server = s;
		AppServer.port = s.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server == null) return;
		server.stop(0);
		executor.shutdownNow();
		server = null;
		executor = null;
	}

	public static synchronized boolean isRunning() {
		return server != null;
	}

	public static synchronized int port() {
		return port;
	}

	/** Reloads the data files and forgets sessions, records and uploads. */
	public static void reset() throws IOException {
		Data d = data;
		if (d == null) return;
		synchronized (d) {
			d.load();
		}
	}

	/**
	 * What the requests stored, oldest first: "reports", "albumPlayed", "deviceRegistrations",
	 * "streamingErrors", "uploads", "purchases", "logins", "mails", "marketing", "scoreResets",
	 * "slack". Each record has the request's fields plus id, seq, time and, with a session, user_pk.
	 */
	public static List<Map<String, String>> records(String kind) {
		Data d = data;
		if (d == null) return new ArrayList<>();
		synchronized (d) {
			List<Map<String, String>> copy = new ArrayList<>();
			for (Map<String, String> r : d.records(kind)) copy.add(new LinkedHashMap<>(r));
			return copy;
		}
	}

	/** The stored account of an e-mail as the app would get it (values as text), or null. */
	public static Map<String, String> account(String email) {
		Data d = data;
		if (d == null) return null;
		synchronized (d) {
			JsonObject account = d.accountByAuth(email);
			if (account == null) return null;
			Map<String, String> map = new LinkedHashMap<>();
			for (Map.Entry<String, JsonElement> e : Accounts.accountJson(account).entrySet()) {
				JsonElement v = e.getValue();
				map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
			}
			return map;
		}
	}

	/** The bytes uploaded to "bucket/key", or null. */
	public static byte[] upload(String bucketAndKey) {
		Data d = data;
		if (d == null) return null;
		synchronized (d) {
			return d.uploads.get(bucketAndKey);
		}
	}

	public static void main(String[] args) throws IOException {
		int p = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		if (args.length > 1) System.setProperty("stubserver.data", args[1]);
		start(p);
		System.out.println("Stand-in server on https://127.0.0.1:" + p + "/ (Ctrl-C stops it)");
	}

	// ---- plumbing

	private static SSLContext sslContext() throws IOException {
		String file = System.getProperty("stubserver.keystore");
		Path path = Paths.get(file != null ? file : "stubs/server/keystore.p12");
		try (InputStream in = Files.newInputStream(path)) {
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(in, "changeit".toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, "changeit".toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), null, null);
			return context;
		} catch (IOException e) {
			throw new IOException("cannot read the key store " + path.toAbsolutePath(), e);
		} catch (Exception e) {
			throw new IOException("cannot set up TLS", e);
		}
	}

	interface Handler {
		void handle(Http http) throws IOException;
	}

	private static final class Route {
		final String method;
		final String[] segments;
		final boolean rest;
		final Handler handler;

		Route(String method, String pattern, Handler handler) {
			this.method = method;
			this.rest = pattern.endsWith("/**");
			String p = rest ? pattern.substring(0, pattern.length() - 3) : pattern;
			this.segments = trim(p).isEmpty() ? new String[0] : trim(p).split("/");
			this.handler = handler;
		}

		/** Fills http.parts when the path fits; a trailing slash is optional. */
		boolean matches(Http http) {
			String[] path = trim(http.path).isEmpty() ? new String[0] : trim(http.path).split("/", -1);
			if (rest ? path.length < segments.length : path.length != segments.length) return false;
			List<String> parts = new ArrayList<>();
			for (int i = 0; i < segments.length; i++) {
				if (segments[i].equals("{}")) {
					if (path[i].isEmpty()) return false;
					parts.add(path[i]);
				} else if (!segments[i].equals(path[i])) {
					return false;
				}
			}
			if (rest) parts.add(String.join("/", java.util.Arrays.copyOfRange(path, segments.length, path.length)));
			http.parts.clear();
			http.parts.addAll(parts);
			return true;
		}

		private static String trim(String p) {
			String t = p.startsWith("/") ? p.substring(1) : p;
			return t.endsWith("/") ? t.substring(0, t.length() - 1) : t;
		}
	}

	private void get(String pattern, Handler handler) {
		route("GET", pattern, handler);
	}

	private void post(String pattern, Handler handler) {
		route("POST", pattern, handler);
	}

	private void route(String method, String pattern, Handler handler) {
		routes.add(new Route(method, pattern, handler));
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Http http = new Http(exchange);
			Route found = null;
			boolean pathKnown = false;
			for (Route r : routes) {
				if (r.matches(http)) {
					pathKnown = true;
					if (r.method.equals(http.method)) {
						found = r;
						break;
					}
				}
			}
			if (found == null) {
				JsonObject o = new JsonObject();
				o.addProperty("result", "fail");
				o.addProperty("data", pathKnown ? "method not allowed" : "not found");
				http.json(pathKnown ? 405 : 404, o);
				return;
			}
			found.matches(http);
			synchronized (data) {
				found.handler.handle(http);
			}
		} catch (RuntimeException e) {
			JsonObject o = new JsonObject();
			o.addProperty("result", "fail");
			o.addProperty("data", "server error: " + e);
			byte[] bytes = o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(500, bytes.length);
			exchange.getResponseBody().write(bytes);
		} finally {
			exchange.close();
		}
	}
}
