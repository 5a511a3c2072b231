// Stands in for the app's own backend: ads (GET /api/v1/iptv/ads), analytics and verify-ad, device sync, PIN and
// referral (/api/v1/iptv/device/sync, /device/pin, /referral/apply), pairing (/api/v1/iptv/pairing/status and
// /confirm, the latter standing in for the phone), VIP config (GET /api/v1/config), remote config
// (GET /api.php?action=config) and telemetry (POST /api/telemetry/dump). It keeps what the app sends in memory,
// keyed by app_id, and answers from that and backend.json (ad items and switches, device flags, referral rules).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AppBackend {
    private static final long DAY_MS = 86_400_000L;
    private static final String APPLIED = "Invite applied!";

    /** What the server keeps about one device. */
    private static final class Device {
        final String appId;
        String username = "", pin, pinSource, referredBy = "", sessionId = "", challenge = "";
        int pinRevision, events;
        long rewardUntil;
        final Set<String> referrals = new LinkedHashSet<>();

        Device(String appId) { this.appId = appId; }
    }

    private final XtreamPanel panel;
    private final UpdateServer updates;
    private final String base;
    private final JsonObject data;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, String[]> pairings = new ConcurrentHashMap<>();

    AppBackend(StubServer server, XtreamPanel panel, UpdateServer updates) {
        this.panel = panel;
        this.updates = updates;
        this.base = server.baseUrl();
        this.data = StubServer.data("backend.json", base);
    }

    boolean handle(StubServer.Call c) throws IOException {
        switch (c.path) {
            case "/api/v1/iptv/ads" -> withDevice(c, d -> c.json(200, ads(c, d)));
            case "/api/v1/iptv/analytics" -> { if (postOnly(c)) withDevice(c, d -> analytics(c, d)); }
            case "/api/v1/iptv/verify-ad" -> { if (postOnly(c)) withDevice(c, d -> verifyAd(c, d)); }
            case "/api/v1/iptv/device/sync" -> { if (postOnly(c)) withDevice(c, d -> c.json(200, sync(c.jsonBody(), d))); }
            case "/api/v1/iptv/device/pin" -> { if (postOnly(c)) withDevice(c, d -> c.json(200, pin(c.jsonBody(), d))); }
            case "/api/v1/iptv/referral/apply" -> { if (postOnly(c)) withDevice(c, d -> c.json(200, referral(c.jsonBody(), d))); }
            case "/api/v1/iptv/pairing/status" -> pairingStatus(c);
            case "/api/v1/iptv/pairing/confirm" -> pairingConfirm(c);
            case "/api/v1/config" -> {
                JsonObject user = new JsonObject();
                user.addProperty("isVip", false);
                JsonObject o = new JsonObject();
                o.add("user", user);
                c.json(200, o);
            }
            case "/api.php" -> remoteConfig(c);
            case "/api/telemetry/dump" -> { if (postOnly(c)) telemetry(c); }
            default -> { return false; }
        }
        return true;
    }

    private interface DeviceAction { void run(Device d) throws IOException; }

    /** Finds (or first meets) the calling device by its app_id: body, X-App-Id header or query. */
    private void withDevice(StubServer.Call c, DeviceAction action) throws IOException {
        String id = XtreamPanel.str(c.jsonBody(), "app_id");
        if (id.isBlank()) id = c.header("X-App-Id");
        if (id == null || id.isBlank()) id = c.param("app_id");
        if (id == null || id.isBlank()) {
            c.error(400, "app_id required");
            return;
        }
        Device d = devices.computeIfAbsent(id.trim().toUpperCase(), k -> {
            Device n = new Device(k);
            JsonObject f = flags(k);
            n.pin = XtreamPanel.str(f, "assigned_pin");
            n.pinSource = f.has("pin_source") ? XtreamPanel.str(f, "pin_source") : "default";
            n.pinRevision = f.has("pin_revision") ? f.get("pin_revision").getAsInt() : 0;
            return n;
        });
        synchronized (this) {
            action.run(d);
        }
    }

    private static boolean postOnly(StubServer.Call c) throws IOException {
        if (c.method.equals("POST")) return true;
        c.error(405, "POST only");
        return false;
    }

    /** The device's admin flags: its own entry in backend.json "devices" over the "default" entry. */
    private JsonObject flags(String appId) {
        JsonObject devs = data.getAsJsonObject("devices");
        JsonObject f = devs.getAsJsonObject("default").deepCopy();
        if (devs.has(appId)) devs.getAsJsonObject(appId).entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
        return f;
    }

    private boolean flag(Device d, String key) {
        JsonObject f = flags(d.appId);
        return f.has(key) && f.get(key).getAsBoolean();
    }

    /** The device-state object the app parses after sync, PIN and referral calls. */
    private JsonObject state(Device d) {
        JsonObject f = flags(d.appId), rules = data.getAsJsonObject("referral");
        int required = rules.get("referrals_required").getAsInt(), count = d.referrals.size();
        long now = System.currentTimeMillis();
        boolean adFree = d.rewardUntil > now;
        String share = base + "/iptv/?ref=" + d.appId;
        JsonObject o = new JsonObject();
        o.addProperty("app_id", d.appId);
        o.addProperty("referral_code", d.appId);
        o.addProperty("referred_by_code", d.referredBy);
        o.addProperty("verified_referrals_count", count);
        o.addProperty("referrals_required", required);
        o.addProperty("referrals_remaining", required - count % required);
        o.addProperty("reward_days", rules.get("reward_days").getAsInt());
        o.addProperty("ad_free", adFree);
        o.addProperty("ad_free_reason", adFree ? "referral_reward" : "free_mode");
        o.addProperty("ad_free_until", adFree ? d.rewardUntil : 0);
        o.addProperty("days_remaining", adFree ? (int) ((d.rewardUntil - now + DAY_MS - 1) / DAY_MS) : 0);
        o.addProperty("share_url", share);
        o.addProperty("share_text", "Try EvA IPTV: " + share);
        for (String k : new String[] {"is_blocked", "block_reason", "is_pin_blocked", "default_parental_pin",
                "allow_custom_m3u_url", "allow_local_m3u"}) {
            o.add(k, f.get(k));
        }
        o.addProperty("assigned_pin", d.pin);
        o.addProperty("pin_revision", d.pinRevision);
        o.addProperty("pin_source", d.pinSource);
        return o;
    }

    private JsonObject ads(StubServer.Call c, Device d) {
        JsonObject ads = data.getAsJsonObject("ads"), o = state(d);
        boolean blocked = flag(d, "is_blocked"), vip = "1".equals(c.param("is_vip"));
        boolean adFree = o.get("ad_free").getAsBoolean(), master = ads.get("master_ads_enabled").getAsBoolean();
        o.addProperty("ad_free", !blocked && (vip || adFree));
        o.addProperty("ad_free_reason", blocked ? "device_blocked" : vip ? "vip_ad_free" : adFree ? "referral_reward"
                : master ? "free_mode" : "master_disabled");
        for (String k : new String[] {"master_ads_enabled", "video_ads_enabled", "banner_enabled", "popup_ads_enabled",
                "freq_channel_switches", "freq_minutes", "ad_lock_seconds"}) {
            o.add(k, ads.get(k));
        }
        d.sessionId = UUID.randomUUID().toString();
        d.challenge = UUID.randomUUID().toString().replace("-", "");
        o.addProperty("session_id", d.sessionId);
        o.addProperty("challenge", d.challenge);
        if (!blocked && !vip && !adFree && master) {
            if (ads.get("video_ads_enabled").getAsBoolean()) {
                o.add("video_ads", one(ads.get("video_ad")));
                o.add("selected_ad", ads.get("video_ad").deepCopy());
            }
            if (ads.get("popup_ads_enabled").getAsBoolean()) o.add("popup_ads", one(ads.getAsJsonObject("popup")));
            if (ads.get("banner_enabled").getAsBoolean()) o.add("banner_ads", one(ads.getAsJsonObject("banner")));
        }
        return o;
    }

    private static JsonArray one(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item.deepCopy());
        return a;
    }

    private void analytics(StubServer.Call c, Device d) throws IOException {
        d.events++;
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("events_recorded", d.events);
        c.json(200, o);
    }

    /**
     * An ad view counts when it answers the session and challenge last handed to this device; the app sends the
     * session id with its attempt number appended ("session_1").
     */
    private void verifyAd(StubServer.Call c, Device d) throws IOException {
        JsonObject b = c.jsonBody();
        String session = XtreamPanel.str(b, "session_id");
        boolean ok = !d.sessionId.isEmpty() && (session.equals(d.sessionId) || session.startsWith(d.sessionId + "_"))
                && d.challenge.equals(XtreamPanel.str(b, "challenge")) && !XtreamPanel.str(b, "challenge_response").isBlank();
        JsonObject o = new JsonObject();
        o.addProperty("ok", ok);
        o.addProperty("message", ok ? "Ad view verified." : "Unknown ad session.");
        c.json(200, o);
    }

    private JsonObject sync(JsonObject b, Device d) {
        if (!XtreamPanel.str(b, "username").isBlank()) d.username = XtreamPanel.str(b, "username");
        String pin = XtreamPanel.str(b, "current_pin");
        boolean changed = b.has("pin_changed") && b.get("pin_changed").getAsBoolean();
        if (changed && pin.matches("\\d{4}") && !flag(d, "is_pin_blocked")) {
            d.pin = pin;
            d.pinSource = b.has("pin_source") ? XtreamPanel.str(b, "pin_source") : "user";
            d.pinRevision = Math.max(d.pinRevision, b.has("client_pin_revision") ? b.get("client_pin_revision").getAsInt() : 0) + 1;
        }
        if (!XtreamPanel.str(b, "ref_code").isBlank()) applyReferral(d, XtreamPanel.str(b, "ref_code"));
        return state(d);
    }

    private JsonObject pin(JsonObject b, Device d) {
        String pin = XtreamPanel.str(b, "pin"), message;
        boolean ok = false;
        if (flag(d, "is_pin_blocked")) {
            message = "PIN locked by Administrator.";
        } else if (!pin.matches("\\d{4}")) {
            message = "PIN must have 4 digits.";
        } else {
            d.pin = pin;
            d.pinSource = "reset".equals(XtreamPanel.str(b, "action")) ? "default" : "user";
            d.pinRevision = Math.max(d.pinRevision, b.has("client_pin_revision") ? b.get("client_pin_revision").getAsInt() : 0) + 1;
            if (!XtreamPanel.str(b, "username").isBlank()) d.username = XtreamPanel.str(b, "username");
            ok = true;
            message = "PIN updated.";
        }
        JsonObject o = state(d);
        o.addProperty("ok", ok);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject referral(JsonObject b, Device d) {
        String message = applyReferral(d, XtreamPanel.str(b, "referral_code"));
        JsonObject o = state(d);
        o.addProperty("applied", message.equals(APPLIED));
        o.addProperty("message", message);
        return o;
    }

    /** Applies another known device's code once; every full set of referrals adds reward days to the referrer. */
    private String applyReferral(Device d, String code) {
        Device referrer = devices.get(code.trim().toUpperCase());
        if (referrer == null || referrer == d) return "Invalid invite code";
        if (!d.referredBy.isEmpty()) return "Invite already applied";
        d.referredBy = referrer.appId;
        referrer.referrals.add(d.appId);
        JsonObject rules = data.getAsJsonObject("referral");
        if (referrer.referrals.size() % rules.get("referrals_required").getAsInt() == 0) {
            referrer.rewardUntil = Math.max(System.currentTimeMillis(), referrer.rewardUntil)
                    + rules.get("reward_days").getAsInt() * DAY_MS;
        }
        return APPLIED;
    }

    private void pairingStatus(StubServer.Call c) throws IOException {
        String code = c.param("code");
        if (code == null || code.isBlank()) {
            c.error(400, "code required");
            return;
        }
        String[] creds = pairings.get(code.trim().toUpperCase());
        JsonObject o = new JsonObject();
        o.addProperty("paired", creds != null);
        if (creds != null) {
            o.addProperty("username", creds[0]);
            o.addProperty("password", creds[1]);
        }
        c.json(200, o);
    }

    /** Stands in for the phone that confirms a code shown by the app, with a catalogue account's credentials. */
    private void pairingConfirm(StubServer.Call c) throws IOException {
        String code = c.param("code"), u = c.param("username"), p = c.param("password");
        JsonObject o = new JsonObject();
        if (code == null || code.isBlank()) {
            c.error(400, "code required");
            return;
        }
        boolean ok = panel.account(u, p) != null;
        if (ok) pairings.put(code.trim().toUpperCase(), new String[] {u, p});
        o.addProperty("ok", ok);
        o.addProperty("paired", ok);
        o.addProperty("message", ok ? "Device paired." : "Invalid username or password");
        c.json(ok ? 200 : 403, o);
    }

    void setPopupAndBanner(boolean on) {
        data.getAsJsonObject("ads").addProperty("popup_ads_enabled", on);
        data.getAsJsonObject("ads").addProperty("banner_enabled", on);
    }

    void setHasAlert(boolean on) {
        data.getAsJsonObject("remote_config").getAsJsonObject("config").getAsJsonObject("announcement").addProperty("has_alert", on);
    }

    private void remoteConfig(StubServer.Call c) throws IOException {
        if (!"config".equals(c.param("action"))) {
            c.error(400, "unknown action");
            return;
        }
        JsonObject o = data.getAsJsonObject("remote_config").deepCopy(), u = updates.data();
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonObject up = o.getAsJsonObject("config").getAsJsonObject("updater");
        for (String k : new String[] {"latest_version_code", "latest_version_name", "min_supported_version", "force_update"}) {
            up.add(k, u.get(k));
        }
        up.addProperty("apk_url", base + "/downloads/app.apk");
        c.json(200, o);
    }

    /** Keeps nothing but the log; tells whether X-Telemetry-Signature is HMAC-SHA256(key, ts + "." + body). */
    private void telemetry(StubServer.Call c) throws IOException {
        String ts = c.header("X-Telemetry-Timestamp"), sig = c.header("X-Telemetry-Signature");
        boolean valid = false;
        if (ts != null && sig != null) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                byte[] key = data.get("telemetry_hmac_key").getAsString().getBytes(StandardCharsets.UTF_8);
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                valid = HexFormat.of().formatHex(mac.doFinal((ts + "." + c.body).getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(sig);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject b = c.jsonBody(), o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("received", b.has("batch_size") ? b.get("batch_size").getAsInt() : b.size() > 0 ? 1 : 0);
        o.addProperty("signature_valid", valid);
        c.json(200, o);
    }
}
