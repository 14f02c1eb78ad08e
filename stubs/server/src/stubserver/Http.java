package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: one request as the handlers see it (query, form fields, cookies,
 * headers) and the answers they give.
 */
final class Http {

	final HttpExchange exchange;
	final String method;
	/** Decoded path, always starting with "/". */
	final String path;
	final Map<String, List<String>> query;
	final Map<String, List<String>> form;
	final byte[] body;
	/** Path pieces captured by the route pattern ({name} parts, then the rest of a "**" route). */
	final List<String> parts = new ArrayList<>();

	Http(HttpExchange exchange) throws IOException {
		this.exchange = exchange;
		this.method = exchange.getRequestMethod().toUpperCase();
		this.path = exchange.getRequestURI().getPath();
		this.query = parse(exchange.getRequestURI().getRawQuery());
		this.body = readAll(exchange.getRequestBody());
		String type = header("Content-Type");
		if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
			this.form = parse(new String(body, StandardCharsets.UTF_8));
		} else {
			this.form = new LinkedHashMap<>();
		}
	}

	/** First value of a query parameter, or null. A key sent without "=" gives "". */
	String q(String name) {
		List<String> values = query.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	boolean has(String name) {
		return query.containsKey(name);
	}

	/** A form field, falling back to the query (the app sends some fields either way). */
	String f(String name) {
		List<String> values = form.get(name);
		if (values != null && !values.isEmpty()) return values.get(0);
		return q(name);
	}

	int qInt(String name, int fallback) {
		return toInt(q(name), fallback);
	}

	int fInt(String name, int fallback) {
		return toInt(f(name), fallback);
	}

	static int toInt(String value, int fallback) {
		if (value == null) return fallback;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	String header(String name) {
		return exchange.getRequestHeaders().getFirst(name);
	}

	String cookie(String name) {
		List<String> cookies = exchange.getRequestHeaders().get("Cookie");
		if (cookies == null) return null;
		for (String line : cookies) {
			for (String pair : line.split(";")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && pair.substring(0, eq).trim().equals(name)) return pair.substring(eq + 1).trim();
			}
		}
		return null;
	}

	/** "https://host:port", as the client addressed the server, for links in answers. */
	String base() {
		String host = header("Host");
		return "https://" + (host == null ? "127.0.0.1" : host);
	}

	/** All form fields and query parameters, first values only, for stored records. */
	Map<String, String> fields() {
		Map<String, String> all = new LinkedHashMap<>();
		for (Map.Entry<String, List<String>> e : query.entrySet()) all.put(e.getKey(), e.getValue().get(0));
		for (Map.Entry<String, List<String>> e : form.entrySet()) all.put(e.getKey(), e.getValue().get(0));
		return all;
	}

	// ---- answers

	void ok(JsonElement data) throws IOException {
		JsonObject o = new JsonObject();
		o.addProperty("result", "success");
		o.add("data", data);
		json(200, o);
	}

	/** The app reads a failure from the body ("result":"fail"), not from the status. */
	void fail(String data) throws IOException {
		JsonObject o = new JsonObject();
		o.addProperty("result", "fail");
		o.add("data", new JsonPrimitive(data));
		json(200, o);
	}

	void json(int status, JsonElement json) throws IOException {
		send(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	void html(String title, String bodyHtml) throws IOException {
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
				+ "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>" + esc(title) + "</h1>"
				+ bodyHtml + "</body></html>";
		send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	void setCookie(String value) {
		exchange.getResponseHeaders().add("Set-Cookie", value);
	}

	void send(int status, String contentType, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String esc(String s) {
		if (s == null) return "";
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static Map<String, List<String>> parse(String raw) {
		Map<String, List<String>> map = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return map;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = decode(eq < 0 ? pair : pair.substring(0, eq));
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
		}
		return map;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
