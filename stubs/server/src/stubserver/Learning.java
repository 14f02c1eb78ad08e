/*
 * Records plays, reports, streaming errors and device registrations in Data under kinds tagged
 * with a player, which is the session's user pk or "dev:" plus a device id, and builds curriculum
 * answers from those records. bestScore finds the player's latest "scoreResets" sequence for the
 * curriculum. It then takes the highest score among later "reports" whose player, curriculum_id
 * and album_pk match; curriculum_id comes only from the request's own fields through base(). In
 * curriculum the open flag is shared across courses, so at most one unit in the whole curriculum
 * is opened or played. Resets and reports only affect each other when they carry the same player
 * string.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: reports (game ends, plays, streaming errors, device
 * registrations) and the curricula whose unit states follow those reports.
 */
final class Learning {

	private final Data data;
	private final Catalogue catalogue;

	Learning(Data data, Catalogue catalogue) {
		this.data = data;
		this.catalogue = catalogue;
	}

	/** Who played: the session's user, else the device ("dev:<id>"). */
	private String player(Http http) {
		JsonObject account = data.sessionAccount(http);
		if (account != null) return account.get("user_pk").getAsString();
		return "dev:" + Catalogue.firstNonEmpty(http.header("TINYDEVICEID"), http.f("dev_id"), "unknown");
	}

	private Map<String, String> base(Http http) {
		Map<String, String> r = new LinkedHashMap<>(http.fields());
		r.put("player", player(http));
		JsonObject account = data.sessionAccount(http);
		if (account != null) r.put("user_pk", account.get("user_pk").getAsString());
		return r;
	}

	/** GET albumPlayed: counts a play of a store (its play_count goes up). */
	void albumPlayed(Http http) throws IOException {
		JsonObject game = data.games.get(http.qInt("album_store_id", -1));
		if (game == null) {
			http.fail("album not found");
			return;
		}
		data.record("albumPlayed", base(http));
		JsonObject o = new JsonObject();
		o.addProperty("album_store_id", game.get("store").getAsInt());
		o.addProperty("play_count", catalogue.playCount(game));
		http.ok(o);
	}

	/**
	 * POST …/album/{album pk}/{version}/report/: the report must be JSON with an int "score"; stored
	 * with the album, version, course and curriculum.
	 */
	void report(Http http) throws IOException {
		JsonObject game = data.gameByAlbum(Http.toInt(http.parts.get(0), -1));
		JsonObject report = Catalogue.parseObject(http.f("report"));
		if (game == null) {
			http.fail("album not found");
			return;
		}
		if (!report.has("score") || !report.get("score").isJsonPrimitive()) {
			http.fail("report needs a score");
			return;
		}
		Map<String, String> r = base(http);
		r.put("album_pk", http.parts.get(0));
		r.put("version", http.parts.get(1));
		r.put("store_pk", game.get("store").getAsString());
		r.put("score", String.valueOf((int) report.get("score").getAsDouble()));
		Map<String, String> stored = data.record("reports", r);
		JsonObject o = new JsonObject();
		o.addProperty("id", Integer.parseInt(stored.get("id")));
		http.ok(o);
	}

	void streamingError(Http http) throws IOException {
		Map<String, String> stored = data.record("streamingErrors", base(http));
		JsonObject o = new JsonObject();
		o.addProperty("id", Integer.parseInt(stored.get("id")));
		http.ok(o);
	}

	void deviceRegister(Http http) throws IOException {
		if (http.f("reg_id") == null || http.f("reg_id").isEmpty()) {
			http.fail("reg_id is required");
			return;
		}
		data.record("deviceRegistrations", base(http));
		JsonObject o = new JsonObject();
		o.addProperty("registered", true);
		http.ok(o);
	}

	// ---- curricula

	void curriculums(Http http) throws IOException {
		int language = http.qInt("language", -1), ageGroup = http.qInt("ageGroup", -1);
		JsonArray out = new JsonArray();
		for (JsonElement e : data.curricula) {
			JsonObject c = e.getAsJsonObject();
			if ((language > 0 && c.get("language").getAsInt() != language) || (ageGroup > 0 && c.get("ageGroup").getAsInt() != ageGroup)) {
				continue;
			}
			JsonObject m = new JsonObject();
			m.addProperty("modelName", "Curriculum");
			m.addProperty("id", c.get("id").getAsLong());
			m.addProperty("name", c.get("title").getAsString());
			m.addProperty("coverImage", http.base() + "/media/covers/curriculum" + c.get("id").getAsInt() + ".png");
			out.add(m);
		}
		http.ok(out);
	}

	/**
	 * A curriculum with its courses and units. Units go in order: those passed (best score since
	 * the last reset at least the unit's minimum), then the first other one "opened" ("played" if
	 * reported below the minimum), the rest "closed".
	 */
	void curriculum(Http http) throws IOException {
		JsonObject c = curriculumById(Http.toInt(http.parts.get(0), -1));
		if (c == null) {
			http.fail("curriculum not found");
			return;
		}
		String player = player(http);
		String curriculumId = c.get("id").getAsString();
		JsonObject viewer = data.sessionAccount(http);
		boolean open = true;
		JsonArray courses = new JsonArray();
		for (JsonElement ce : c.getAsJsonArray("courses")) {
			JsonObject course = ce.getAsJsonObject();
			JsonArray units = new JsonArray();
			int passedUnits = 0;
			long playNext = 0;
			for (JsonElement ue : course.getAsJsonArray("units")) {
				JsonObject unit = ue.getAsJsonObject();
				JsonObject game = data.gameByAlbum(unit.get("album").getAsInt());
				int minimum = course.get("minimum").getAsInt();
				int best = bestScore(player, curriculumId, unit.get("album").getAsString());
				String status;
				if (best >= minimum) {
					status = "passed";
					passedUnits++;
				} else if (open) {
					status = best >= 0 ? "played" : "opened";
					open = false;
					playNext = unit.get("id").getAsLong();
				} else {
					status = "closed";
				}
				JsonObject u = new JsonObject();
				// The app keys a unit by its game: id is the album store pk (CurriculumVmImpl matches
				// unit.id against AlbumStore.pk); unit_id is the unit's own id.
				u.addProperty("id", game.get("store").getAsLong());
				u.addProperty("unit_id", unit.get("id").getAsLong());
				u.addProperty("course_id", course.get("id").getAsLong());
				u.addProperty("album_id", unit.get("album").getAsLong());
				u.addProperty("status", status);
				u.addProperty("title", game.get("name").getAsString());
				u.addProperty("description", game.get("description").getAsString());
				u.addProperty("image", http.base() + "/media/covers/" + game.get("store").getAsInt() + ".png");
				u.addProperty("type_id", 1);
				u.addProperty("type", "game");
				u.addProperty("minimum", minimum);
				u.addProperty("maximum", 100);
				u.add("albumStore", catalogue.albumStore(http, game, viewer));
				units.add(u);
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", course.get("id").getAsLong());
			o.addProperty("title", course.get("title").getAsString());
			o.addProperty("subject", course.get("subject").getAsString());
			o.addProperty("subject_id", course.get("subjectId").getAsLong());
			o.addProperty("status", passedUnits == units.size() ? "passed" : (playNext != 0 ? "opened" : "closed"));
			o.addProperty("premium_content", course.get("premium").getAsBoolean());
			o.addProperty("curriculum_color", course.get("color").getAsString());
			o.addProperty("curriculum_blocked_color", course.get("blockedColor").getAsString());
			o.addProperty("curriculum_image", http.base() + "/media/covers/curriculum" + c.get("id").getAsInt() + ".png");
			o.addProperty("minimum", course.get("minimum").getAsLong());
			o.addProperty("units_count", units.size());
			o.addProperty("play_next", playNext);
			o.add("units", units);
			courses.add(o);
		}
		JsonObject out = new JsonObject();
		out.addProperty("id", c.get("id").getAsLong());
		out.addProperty("title", c.get("title").getAsString());
		out.addProperty("coverImage", http.base() + "/media/covers/curriculum" + c.get("id").getAsInt() + ".png");
		out.add("courses", courses);
		http.ok(out);
	}

	/** Best score of the player's reports for the album in the curriculum since its last reset; -1 if none. */
	private int bestScore(String player, String curriculumId, String albumPk) {
		long resetAt = 0;
		for (Map<String, String> r : data.records("scoreResets")) {
			if (player.equals(r.get("player")) && curriculumId.equals(r.get("curriculum"))) resetAt = Long.parseLong(r.get("seq"));
		}
		int best = -1;
		List<Map<String, String>> reports = data.records("reports");
		for (Map<String, String> r : reports) {
			if (Long.parseLong(r.get("seq")) <= resetAt) continue;
			if (!player.equals(r.get("player")) || !curriculumId.equals(r.get("curriculum_id")) || !albumPk.equals(r.get("album_pk"))) continue;
			// A skipped unit counts as played, never as passed.
			int score = r.containsKey("skip_reason") ? 0 : Integer.parseInt(r.get("score"));
			best = Math.max(best, score);
		}
		return best;
	}

	void resetScores(Http http) throws IOException {
		JsonObject c = curriculumById(Http.toInt(http.parts.get(0), -1));
		if (c == null) {
			http.fail("curriculum not found");
			return;
		}
		Map<String, String> r = new LinkedHashMap<>();
		r.put("player", player(http));
		r.put("curriculum", c.get("id").getAsString());
		data.record("scoreResets", r);
		http.ok(new JsonPrimitive(1));
	}

	private JsonObject curriculumById(int id) {
		for (JsonElement e : data.curricula) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
		return null;
	}
}
