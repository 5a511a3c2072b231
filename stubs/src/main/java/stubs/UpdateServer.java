// Stands in for the app's update server: the version JSON (GET /api/v1/app/check-update and GET /iptv/version.json,
// from backend.json "update", its apk_url at this server) and the APK download (GET /downloads/*.apk).
package stubs;

import com.google.gson.JsonObject;
import java.io.IOException;

final class UpdateServer {
    private final String base;
    private final JsonObject update;
    private final byte[] apk = StubServer.resource("media/app.apk");

    UpdateServer(String base) {
        this.base = base;
        this.update = StubServer.data("backend.json", base).getAsJsonObject("update");
    }

    boolean handle(StubServer.Call c) throws IOException {
        if (c.path.equals("/api/v1/app/check-update") || c.path.equals("/iptv/version.json")) {
            c.json(200, version(c.param("version_code")));
        } else if (c.path.startsWith("/downloads/") && c.path.endsWith(".apk")) {
            c.ranged("application/vnd.android.package-archive", apk);
        } else {
            return false;
        }
        return true;
    }

    /** The version JSON; update_available compares with the caller's version_code when it sends one. */
    JsonObject version(String callerCode) {
        JsonObject v = update.deepCopy();
        v.remove("min_supported_version");
        v.addProperty("apk_url", base + "/downloads/app.apk");
        v.addProperty("apk_size", String.format("%.1f KB", apk.length / 1024.0));
        v.addProperty("official_site_url", base + "/");
        if (callerCode != null && callerCode.matches("\\d+")) {
            v.addProperty("update_available", latestCode() > Integer.parseInt(callerCode));
        }
        return v;
    }

    int latestCode() { return update.get("latest_version_code").getAsInt(); }

    JsonObject data() { return update; }
}
