// Stands in for the Xtream Codes panel (player_api.php: account check and the category/stream/series actions;
// get.php: the M3U of an account) and for a plain M3U playlist host (GET /playlist.m3u). Every answer is computed
// from catalogue.json (accounts, categories, live/VOD/series items, episodes) and the request's credentials.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class XtreamPanel {
    private final String base;
    private final JsonObject cat;

    XtreamPanel(String base) {
        this.base = base;
        this.cat = StubServer.data("catalogue.json", base);
    }

    boolean handle(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/player_api.php" -> playerApi(c);
            case "/get.php" -> getPhp(c);
            case "/playlist.m3u" -> c.text(200, "audio/x-mpegurl; charset=utf-8", plainM3u());
            default -> { return false; }
        }
        return true;
    }

    /** The catalogue account with these credentials, or null. */
    JsonObject account(String username, String password) {
        for (JsonElement e : cat.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(username) && str(a, "password").equals(password)) return a;
        }
        return null;
    }

    /** The account's status; an Active account whose exp_date has passed counts as Expired. */
    static String status(JsonObject a) {
        String status = str(a, "status");
        String exp = str(a, "exp_date");
        boolean past = !exp.isEmpty() && Long.parseLong(exp) < System.currentTimeMillis() / 1000;
        return status.equals("Active") && past ? "Expired" : status;
    }

    boolean active(String username, String password) {
        JsonObject a = account(username, password);
        return a != null && status(a).equals("Active");
    }

    /** Whether a stream file of this kind (live, movie, series episode) exists in the catalogue. */
    boolean hasStream(String kind, String id) {
        return switch (kind) {
            case "live" -> find("live_streams", "stream_id", id) != null;
            case "movie" -> find("vod_streams", "stream_id", id) != null;
            default -> episodes().stream().anyMatch(ep -> str(ep[1], "id").equals(id));
        };
    }

    private void playerApi(StubServer.Call c) throws IOException {
        String u = c.param("username"), p = c.param("password"), action = c.param("action");
        JsonObject acc = account(u, p);
        if (action == null || acc == null || !status(acc).equals("Active")) {
            c.json(200, userInfo(acc, u, p));
            return;
        }
        String category = c.param("category_id");
        switch (action) {
            case "get_live_categories" -> c.json(200, list("live_categories", null, null));
            case "get_vod_categories" -> c.json(200, list("vod_categories", null, null));
            case "get_series_categories" -> c.json(200, list("series_categories", null, null));
            case "get_live_streams" -> c.json(200, list("live_streams", "live", category));
            case "get_vod_streams" -> c.json(200, list("vod_streams", "movie", category));
            case "get_series" -> c.json(200, list("series", "series", category));
            case "get_series_info" -> c.json(200, seriesInfo(c.param("series_id")));
            default -> c.error(400, "unknown action " + action);
        }
    }

    private JsonObject userInfo(JsonObject acc, String u, String p) {
        JsonObject ui = new JsonObject();
        ui.addProperty("username", u == null ? "" : u);
        ui.addProperty("password", p == null ? "" : p);
        JsonObject root = new JsonObject();
        root.add("user_info", ui);
        if (acc == null) {
            ui.addProperty("auth", 0);
            ui.addProperty("status", "");
            ui.addProperty("message", "Invalid username or password");
            return root;
        }
        String status = status(acc);
        ui.addProperty("message", status.equals("Active") ? "" : "Account " + status.toLowerCase());
        ui.addProperty("auth", 1);
        ui.addProperty("status", status);
        for (String k : new String[] {"exp_date", "is_trial", "created_at", "max_connections"}) ui.addProperty(k, str(acc, k));
        // The active_cons count is always "0" here, unlike a real panel, which reports the
        // account's current open connections.
        ui.addProperty("active_cons", "0");
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        ui.add("allowed_output_formats", formats);
        JsonObject si = new JsonObject();
        si.addProperty("url", "127.0.0.1");
        si.addProperty("port", base.substring(base.lastIndexOf(':') + 1));
        si.addProperty("https_port", "");
        si.addProperty("server_protocol", "http");
        si.addProperty("timezone", "UTC");
        si.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
        root.add("server_info", si);
        return root;
    }

    /** A catalogue list, numbered, typed and filtered by category; episodes stay out of the series list. */
    private JsonArray list(String key, String streamType, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (category != null && !category.isEmpty() && !str(item, "category_id").equals(category)) continue;
            if (streamType == null) {
                item.addProperty("parent_id", 0);
            } else {
                item.addProperty("num", out.size() + 1);
                item.addProperty("stream_type", streamType);
                item.remove("seasons");
                item.remove("hls");
            }
            if (item.has("tv_archive_duration")) item.addProperty("tv_archive", item.get("tv_archive_duration").getAsInt() > 0 ? 1 : 0);
            if (streamType != null && streamType.equals("movie")) item.addProperty("rating_5based", Double.parseDouble(str(item, "rating")) / 2);
            out.add(item);
        }
        return out;
    }

    private JsonObject seriesInfo(String seriesId) {
        JsonObject out = new JsonObject(), info = new JsonObject(), episodes = new JsonObject();
        JsonArray seasons = new JsonArray();
        JsonObject s = find("series", "series_id", seriesId);
        if (s != null) {
            for (String k : new String[] {"name", "cover", "plot", "cast", "director", "genre", "releaseDate", "rating", "category_id"}) {
                info.addProperty(k, str(s, k));
            }
            for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("seasons").entrySet()) {
                JsonObject sn = new JsonObject();
                sn.addProperty("season_number", Integer.parseInt(season.getKey()));
                sn.addProperty("name", "Season " + season.getKey());
                sn.addProperty("episode_count", season.getValue().getAsJsonArray().size());
                sn.addProperty("cover", str(s, "cover"));
                seasons.add(sn);
                JsonArray eps = new JsonArray();
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    JsonObject ep = e.getAsJsonObject().deepCopy();
                    ep.addProperty("season", Integer.parseInt(season.getKey()));
                    JsonObject epInfo = new JsonObject();
                    epInfo.addProperty("movie_image", str(s, "cover"));
                    // Every episode gets a fixed duration_secs of 2, unlike a real panel, which
                    // gives each episode's own running time.
                    epInfo.addProperty("duration_secs", 2);
                    ep.add("info", epInfo);
                    eps.add(ep);
                }
                episodes.add(season.getKey(), eps);
            }
        }
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    private void getPhp(StubServer.Call c) throws IOException {
        String u = c.param("username"), p = c.param("password"), type = c.param("type");
        if (!active(u, p)) {
            c.text(401, "text/plain; charset=utf-8", "Invalid credentials or inactive account\n");
            return;
        }
        if (type == null || !(type.equals("m3u") || type.equals("m3u_plus"))) {
            c.text(400, "text/plain; charset=utf-8", "type must be m3u or m3u_plus\n");
            return;
        }
        boolean plus = type.equals("m3u_plus");
        String out = c.param("output");
        String liveExt = out != null && (out.equals("m3u8") || out.equals("hls")) ? "m3u8" : "ts";
        String creds = "/" + u + "/" + p + "/";
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : cat.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m3u, plus, s, "stream_icon", group("live_categories", s), "", base + "/live" + creds + str(s, "stream_id") + "." + liveExt);
        }
        for (JsonElement e : cat.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m3u, plus, s, "stream_icon", group("vod_categories", s), "",
                    base + "/movie" + creds + str(s, "stream_id") + "." + str(s, "container_extension"));
        }
        for (JsonObject[] ep : episodes()) {
            entry(m3u, plus, episodeItem(ep), "cover", group("series_categories", ep[0]), "",
                    base + "/series" + creds + str(ep[1], "id") + "." + str(ep[1], "container_extension"));
        }
        c.text(200, "audio/x-mpegurl; charset=utf-8", m3u.toString());
    }

    /** The playlist a user would type as a URL: every catalogue item with plain /media/ URLs. */
    private String plainM3u() {
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : cat.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            String ext = s.has("hls") && s.get("hls").getAsBoolean() ? "m3u8" : "ts";
            String adult = s.get("is_adult").getAsInt() == 1 ? " is-adult=\"1\"" : "";
            entry(m3u, true, s, "stream_icon", group("live_categories", s), adult, base + "/media/live/" + str(s, "stream_id") + "." + ext);
        }
        for (JsonElement e : cat.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m3u, true, s, "stream_icon", "Movies", "", base + "/media/movie/" + str(s, "stream_id") + "." + str(s, "container_extension"));
        }
        // Episodes end in .ts: the app takes an .mp4/.mkv URL for a movie, a /series/ one in a series group for an episode.
        for (JsonObject[] ep : episodes()) {
            entry(m3u, true, episodeItem(ep), "cover", group("series_categories", ep[0]), "", base + "/media/series/" + str(ep[1], "id") + ".ts");
        }
        return m3u.toString();
    }

    private static void entry(StringBuilder m3u, boolean attrs, JsonObject item, String logoKey, String group, String extra, String url) {
        String name = str(item, "name");
        m3u.append("#EXTINF:-1");
        if (attrs) {
            if (!str(item, "epg_channel_id").isEmpty()) m3u.append(" tvg-id=\"").append(str(item, "epg_channel_id")).append('"');
            m3u.append(" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(str(item, logoKey))
               .append("\" group-title=\"").append(group).append('"').append(extra);
        }
        m3u.append(',').append(name).append('\n').append(url).append('\n');
    }

    /** An episode as an M3U item: the show's name with SxxEyy, and its cover. */
    private static JsonObject episodeItem(JsonObject[] ep) {
        JsonObject item = new JsonObject();
        item.addProperty("name", String.format("%s S%02dE%02d", str(ep[0], "name"),
                ep[1].get("season").getAsInt(), ep[1].get("episode_num").getAsInt()));
        item.addProperty("cover", str(ep[0], "cover"));
        return item;
    }

    /** Every episode as {series, episode (with its season)}. */
    private List<JsonObject[]> episodes() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("seasons").entrySet()) {
                for (JsonElement ep : season.getValue().getAsJsonArray()) {
                    JsonObject copy = ep.getAsJsonObject().deepCopy();
                    copy.addProperty("season", Integer.parseInt(season.getKey()));
                    out.add(new JsonObject[] {s, copy});
                }
            }
        }
        return out;
    }

    private String group(String categories, JsonObject item) {
        JsonObject c = find(categories, "category_id", str(item, "category_id"));
        return c == null ? "" : str(c, "category_name");
    }

    private JsonObject find(String key, String idKey, String id) {
        for (JsonElement e : cat.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
