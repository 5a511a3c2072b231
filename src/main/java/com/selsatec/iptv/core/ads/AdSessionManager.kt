/*
 * Fetches ad payloads and device status from a remote API, turns them into a queue of video, image
 * and web ad candidates plus at most one popup and one banner, and exposes what the UI should show
 * through StateFlows. A trigger runs triggerRotatingAd, which fetches and falls back to the last
 * cached queue. presentNextCandidateFromQueue then publishes a ShowingVideoAd and arms a 15-second
 * render watchdog. markAdContentRendered starts the per-second countdown, while completeCurrentAd
 * or onAdRenderFailed end the ad or move to the next candidate. Plain var fields hold the server
 * flags, session id, challenge and queue cursor; the fetch writes them and presentation reads
 * them, so a fetch must run first for server session values to apply. Device sync, referral and
 * PIN calls replace deviceSyncState and switch ad-free mode through applyDeviceAdFreeFlag, and
 * analytics and failure reports are fire-and-forget posts whose errors are dropped.
 */
package com.selsatec.iptv.core.ads

import app.ads.AdSessionData
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import com.selsatec.iptv.core.domain.model.AdConfig
import com.selsatec.iptv.core.security.AntiSkipTokenManager
import com.selsatec.iptv.core.security.AntiTamperGuard
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds all ad and device-sync state for one Context. Its coroutines run in adScope, whose
 * SupervisorJob keeps one failing child from cancelling the rest. Fields are plain vars that are
 * written both from Main coroutines and from IO coroutines inside the fetch.
 */
class AdSessionManager(
    private val context: Context,
    internal val okHttpClient: OkHttpClient
) {
    /**
     * Private preferences file holding the channel-switch counter, the last-ad timestamp, the last
     * advertiser and video ids, the device id, the app id and one last-seen time per popup id.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var adConfig: AdConfig = AdConfig()
    /**
     * Server feature switches default to true, so ads are allowed until a fetch says otherwise;
     * each successful fetch overwrites all four.
     */
    private var masterAdsEnabled: Boolean = true
    private var videoAdsEnabled: Boolean = true
    private var bannerEnabled: Boolean = true
    private var popupAdsEnabled: Boolean = true
    /**
     * Default frequency is one ad per 3 channel switches or per 5 minutes, whichever comes first;
     * the fetch replaces both values and clamps each to at least 1.
     */
    private var freqChannelSwitches: Int = 3
    private var freqMinutes: Int = 5
    /**
     * Skip lock used by parseAdObject when an ad carries no skip_seconds; the fetch sets it before
     * it parses ads, so the new value applies within the same response.
     */
    private var serverSkipLockSeconds: Int = 15

    /**
     * Both values are set by each fetch that gets a parsed response; presentNextCandidateFromQueue
     * substitutes timestamp-based values while they are blank, for example before the first fetch.
     */
    private var currentSessionId: String = ""
    private var currentChallenge: String = ""
    /**
     * activeAdQueue is the list being presented, and cachedQueue is the last queue a fetch built,
     * used when a later fetch returns nothing. The cursor indexes activeAdQueue modulo its size,
     * and activeAdAttempts counts the candidates tried since the last trigger.
     */
    private var activeAdQueue: List<ServerAdItem> = emptyList()
    private var cachedQueue: List<ServerAdItem> = emptyList()
    private var cachedQueueCursor: Int = 0
    private var activeAdAttempts: Int = 0

    /**
     * Either flag suppresses ads. isVipUser comes only from setUserVipStatus; isDeviceAdFree comes
     * from the fetch and from applyDeviceAdFreeFlag.
     */
    private var isVipUser: Boolean = false
    private var isDeviceAdFree: Boolean = false
    /**
     * The countdown job ticks remaining seconds, and the watchdog fails an ad that has not
     * confirmed rendering within 15 seconds; reset cancels both.
     */
    private var adCountdownJob: Job? = null
    private var adLoadWatchdogJob: Job? = null
    /**
     * Main dispatcher by default, so state updates from launched blocks run on the main thread
     * unless a block switches to IO itself.
     */
    private val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Idle when nothing is showing; ShowingVideoAd carries the creative plus render, countdown and
     * skip state for the current session.
     */
    internal val _adState = MutableStateFlow<AdDisplayState>(AdDisplayState.Idle)
    val adState: StateFlow<AdDisplayState> = _adState.asStateFlow()

    /**
     * The popup picked by the last fetch; cleared on dismissal and whenever ads are blocked or
     * ad-free.
     */
    private val _activePopupAd = MutableStateFlow<PopupAdItem?>(null)
    val activePopupAd: StateFlow<PopupAdItem?> = _activePopupAd.asStateFlow()

    /**
     * First banner from the last fetch, or null when banners are off or ads are suppressed.
     */
    private val _activeBannerAd = MutableStateFlow<BannerAdItem?>(null)
    val activeBannerAd: StateFlow<BannerAdItem?> = _activeBannerAd.asStateFlow()

    /**
     * Built from getUniqueAppId, which reads prefs, so prefs must be declared above this property;
     * on first launch the call also creates and stores the id. appId and referralCode start out
     * equal.
     */
    private val _deviceSyncState = MutableStateFlow(
        DeviceSyncState(
            appId = getUniqueAppId(),
            referralCode = getUniqueAppId(),
            shareUrl = "https://iptv-portal.example/iptv/?ref=${getUniqueAppId()}"
        )
    )
    val deviceSyncState: StateFlow<DeviceSyncState> = _deviceSyncState.asStateFlow()

    /**
     * Returns exactly "Android TV" when the UI mode is television or the device reports a leanback
     * or television feature, and "Mobile" otherwise. getUniqueAppId and the popup filter compare
     * against these strings, and they are sent to the server.
     */
    private fun detectDeviceType(): String {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "Android TV"
        }
        val pm = context.packageManager
        val isTV = pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || pm.hasSystemFeature("android.hardware.type.television")
        return if (isTV) "Android TV" else "Mobile"
    }

    /**
     * Storing now as the popup's last-seen time starts its cooldown, so the next fetch skips this
     * popup until the window passes. The popup is cleared at once and the server gets popup_click
     * or popup_view.
     */
    fun dismissPopupAd(popup: PopupAdItem, clicked: Boolean = false) {
        val now = System.currentTimeMillis()
        prefs.edit().putLong("${KEY_LAST_POPUP_PREFIX}${popup.id}", now).apply()
        _activePopupAd.value = null
        
        // reportAdEventToServer launches its own IO coroutine, so this outer launch only wraps the
        // call and waits for nothing.
        adScope.launch(Dispatchers.IO) {
            val eventType = if (clicked) "popup_click" else "popup_view"
            reportAdEventToServer(eventType, popup.advertiserId, "popup", manualAdId = 0, popupAdId = popup.id, watchSeconds = 0)
        }
    }

    /**
     * Sends a GET with device identity, VIP flag and the last shown advertiser and video in the
     * query, applies the response to the shared flags and deviceSyncState, picks the popup and
     * banner, and returns the rotated ad queue. It returns an empty list on a non-2xx or blank
     * response, on a blocked, VIP or ad-free result, and on any exception, which is reported
     * through reportFailureToServer.
     */
    private suspend fun fetchAdsPayloadFromServer(): List<ServerAdItem> = withContext(Dispatchers.IO) {
        return@withContext try {
            val appId = getUniqueAppId()
            val encodedAppId = URLEncoder.encode(appId, "UTF-8")
            val safeDeviceId = URLEncoder.encode(getStableDeviceId(), "UTF-8")
            val deviceType = URLEncoder.encode(detectDeviceType(), "UTF-8")
            val safeModel = URLEncoder.encode(Build.MODEL ?: "Android", "UTF-8")
            val versionName = URLEncoder.encode(getAppVersionName(), "UTF-8")
            // Values from the previous presentation; on first run both are empty and are sent as
            // empty parameters.
            val lastAdvertiserParam = URLEncoder.encode(prefs.getString(KEY_LAST_ADV_ID, "") ?: "", "UTF-8")
            val lastVideoParam = URLEncoder.encode(prefs.getString(KEY_LAST_VIDEO_ID, "") ?: "", "UTF-8")
            val safeApkHash = AntiTamperGuard.getSigningCertificateSha256(context)
            // The ts parameter makes every URL distinct, alongside the no-cache header.
            val serverUrl = "$BASE_ADS_API?app_id=$encodedAppId&device_id=$safeDeviceId&device_type=$deviceType&device_model=$safeModel&app_version=$versionName&is_vip=${if (isVipUser) 1 else 0}&last_advertiser_id=$lastAdvertiserParam&last_video_id=$lastVideoParam&ts=${System.currentTimeMillis()}"

            val request = Request.Builder()
                .url(serverUrl)
                .addHeader("X-App-Id", appId)
                .addHeader("X-Apk-Hash", safeApkHash)
                .addHeader("X-Device-Type", detectDeviceType())
                .addHeader("Cache-Control", "no-cache")
                .build()

            // use closes the response even on the early returns inside the block.
            okHttpClient.newCall(request).execute().use { resp ->
                val code = resp.code
                val bodyStr = resp.body?.string().orEmpty()

                // Returning here, before parsing, leaves every shared field and cachedQueue as the
                // previous fetch set them.
                if (!resp.isSuccessful || bodyStr.isBlank()) {
                    reportFailureToServer("server", "HTTP_$code", "Ad API failed ($code)", serverUrl)
                    return@withContext emptyList()
                }

                // Malformed JSON throws here and goes to the outer catch, again before any field
                // is changed.
                val root = JSONObject(bodyStr)

                val serverAdFreeRaw = root.optBoolean("ad_free", false)
                val adFreeReason = root.optString("ad_free_reason", "free_mode")
                // A reason in this list forces computedAdFree to false even when ad_free is true.
                // For example, ad_free=true with reason "free_mode" gives true, and ad_free=true
                // with reason "device_blocked" gives false.
                val adFreeStrictLock = listOf("vip_ad_free", "master_disabled", "device_blocked").contains(adFreeReason)
                val computedAdFree = serverAdFreeRaw && !adFreeStrictLock
                isDeviceAdFree = computedAdFree

                val isBlockedByAdmin = root.optBoolean("is_blocked", false)
                val isPinBlocked = root.optBoolean("is_pin_blocked", false)
                val assignedPin = root.optString("assigned_pin", "")
                // Each optional PIN and block key falls back to the current sync value when
                // missing, so a response without them keeps what was known.
                val pinRevision = root.optInt("pin_revision", _deviceSyncState.value.pinRevision)
                val pinSource = root.optString("pin_source", _deviceSyncState.value.pinSource)
                val defaultParentalPin = root.optString("default_parental_pin", _deviceSyncState.value.defaultParentalPin)
                val blockReason = root.optString("block_reason", _deviceSyncState.value.blockReason)

                val currentState = _deviceSyncState.value
                // The assigned PIN is replaced only when the server sends exactly 4 characters; an
                // empty or 5-character value keeps the previous PIN.
                _deviceSyncState.value = currentState.copy(
                    appId = appId,
                    referralCode = appId,
                    adFree = computedAdFree,
                    adFreeReason = adFreeReason,
                    adFreeUntil = root.optLong("ad_free_until", currentState.adFreeUntil),
                    daysRemaining = root.optInt("days_remaining", currentState.daysRemaining),
                    shareUrl = "https://iptv-portal.example/iptv/?ref=$appId",
                    isBlockedByAdmin = isBlockedByAdmin,
                    blockReason = blockReason,
                    isPinBlocked = isPinBlocked,
                    assignedPin = if (assignedPin.length == 4) assignedPin else _deviceSyncState.value.assignedPin,
                    pinRevision = pinRevision,
                    pinSource = pinSource,
                    defaultParentalPin = defaultParentalPin
                )

                // Missing switches default to enabled rather than to their previous values.
                masterAdsEnabled = root.optBoolean("master_ads_enabled", true)
                videoAdsEnabled = root.optBoolean("video_ads_enabled", true)
                bannerEnabled = root.optBoolean("banner_enabled", true)
                popupAdsEnabled = root.optBoolean("popup_ads_enabled", true)
                // The minimum of 1 stops a zero or negative server value from reaching
                // shouldShowAdOnChannelSwitch; for example freq_minutes=0 becomes 1.
                freqChannelSwitches = root.optInt("freq_channel_switches", freqChannelSwitches).coerceAtLeast(1)
                freqMinutes = root.optInt("freq_minutes", freqMinutes).coerceAtLeast(1)
                // A missing key gives 15, a value of 2 becomes 3 and a value of 60 becomes 45.
                serverSkipLockSeconds = root.optInt("ad_lock_seconds", 15).coerceIn(3, 45)

                // A missing id or challenge gets a value built from the current time, so both stay
                // non-blank after any parsed response.
                currentSessionId = root.optString("session_id", "iptv_${System.currentTimeMillis()}")
                currentChallenge = root.optString("challenge", "chal_${System.currentTimeMillis()}")

                // No queue is built here. cachedQueue drops whatever an earlier fetch
                // stored, and the popup and banner are cleared.
                if (isBlockedByAdmin || !masterAdsEnabled || isVipUser || computedAdFree) {
                    cachedQueue = emptyList()
                    _activePopupAd.value = null
                    _activeBannerAd.value = null
                    return@withContext emptyList()
                }

                // Popups are only considered once the suppression check above has passed.
                if (popupAdsEnabled) {
                    val popups = parsePopups(root.optJSONArray("popup_ads"))
                    val deviceTypeTarget = detectDeviceType()
                    val isTV = deviceTypeTarget.contains("TV", ignoreCase = true)

                    // First popup aimed at this device type whose cooldown has expired
                    var validPopup: PopupAdItem? = null
                    for (p in popups) {
                        // A blank or "all" target matches every device, "tv" matches only TV and
                        // "mobile" only non-TV; any other target value skips the popup.
                        val target = p.targetDevice.lowercase()
                        if (target != "all" && target.isNotBlank()) {
                            if (target == "tv" && !isTV) continue
                            if (target == "mobile" && isTV) continue
                            if (target != "tv" && target != "mobile") continue
                        }
                        val key = "${KEY_LAST_POPUP_PREFIX}${p.id}"
                        val lastSeen = prefs.getLong(key, 0L)
                        // Minutes win when positive: cooldownMinutes 30 gives 1,800,000 ms, while
                        // cooldownMinutes 0 with frequencyCapHours 2 gives 7,200,000 ms.
                        val capMs = if (p.cooldownMinutes > 0) p.cooldownMinutes * 60_000L else p.frequencyCapHours * 3_600_000L
                        // A never-seen popup (stored time 0) or a zero window qualifies at once;
                        // otherwise the elapsed time must reach the window.
                        if (lastSeen == 0L || capMs == 0L || System.currentTimeMillis() - lastSeen >= capMs) {
                            validPopup = p
                            break
                        }
                    }
                    _activePopupAd.value = validPopup
                } else {
                    _activePopupAd.value = null
                }

                if (bannerEnabled) {
                    val banners = parseBanners(root.optJSONArray("banner_ads"))
                    // Only the first parsed banner is published; the rest are dropped.
                    _activeBannerAd.value = banners.firstOrNull()
                } else {
                    _activeBannerAd.value = null
                }

                val queue = mutableListOf<ServerAdItem>()

                if (videoAdsEnabled) {
                    // Only video_ads depends on videoAdsEnabled; selected_ad and banner_ads are
                    // still merged into the queue below.
                    queue += parseAdArray(root.optJSONArray("video_ads"))
                }

                // The selected ad goes to the front unless an item with the same advertiser and
                // media URL exists. For example, [A/x, B/y] plus selected C gives [C, A, B], while
                // a selected A/x leaves the queue unchanged.
                root.optJSONObject("selected_ad")?.let { selectedObj ->
                    parseAdObject(selectedObj)?.let { selected ->
                        val alreadyExists = queue.any { it.advertiserId == selected.advertiserId && it.mediaUrl == selected.mediaUrl }
                        if (!alreadyExists) {
                            queue.add(0, selected)
                        }
                    }
                }

                val uniqueBanners = mutableListOf<ServerAdItem>()
                // banner_ads is parsed a second time as queue items. A banner is appended only
                // when no item already queued shares its advertiser id; the check looks at queue
                // only, so two banners from one advertiser are both kept.
                parseAdArray(root.optJSONArray("banner_ads")).forEach { banner ->
                    if (!queue.any { it.advertiserId == banner.advertiserId }) {
                        uniqueBanners.add(banner)
                    }
                }
                queue += uniqueBanners

                // Avoid showing the same advertiser twice in a row
                val lastAdvertiser = prefs.getString(KEY_LAST_ADV_ID, "").orEmpty()
                // Only the head is compared. With queue [A, B, C] and last advertiser A the result
                // is [B, C, A]; with last advertiser B it stays [A, B, C].
                val rotatedQueue = when {
                    queue.size < 2 -> queue
                    lastAdvertiser.isBlank() -> queue
                    queue.first().advertiserId != lastAdvertiser -> queue
                    else -> queue.drop(1) + queue.take(1)
                }

                // Resetting the cursor makes the next presentation start at the head of the new
                // queue.
                cachedQueue = rotatedQueue
                cachedQueueCursor = 0
                return@withContext rotatedQueue
            }
        } catch (e: Exception) {
            // Exceptions are reported against the fixed ads endpoint, not the full request URL.
            reportFailureToServer("client_fetch", "EXC_FETCH", e.message ?: "Network error", "https://api.iptv-portal.example/api/v1/iptv/ads")
            emptyList()
        }
    }

    /**
     * Produces "name (code)", for example "2.0 (15)", using longVersionCode from API 28; fixed
     * strings stand in when versionName is null or the lookup throws.
     */
    private fun getAppVersionName(): String = try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName = pInfo.versionName ?: "1.2.0"
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toString() else pInfo.versionCode.toString()
        "$versionName ($versionCode)"
    } catch (_: Exception) {
        "1.2.0"
    }

    /**
     * Prefers the stored id, then ANDROID_ID, then a random UUID, and stores whichever it picks so
     * later calls return the same value. id is non-null at the return because it was either read
     * as non-blank or assigned in the branch.
     */
    private fun getStableDeviceId(): String {
        var id = prefs.getString(KEY_DEVICE_UUID, null)
        if (id.isNullOrBlank()) {
            val androidId = try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (_: Exception) {
                null
            }
            id = if (androidId.isNullOrBlank()) UUID.randomUUID().toString() else androidId
            prefs.edit().putString(KEY_DEVICE_UUID, id).apply()
        }
        return id!!
    }

    /**
     * A null array gives an empty list; entries that are not objects, or that parseAdObject
     * rejects, are skipped.
     */
    private fun parseAdArray(array: JSONArray?): List<ServerAdItem> {
        val out = mutableListOf<ServerAdItem>()
        if (array == null) return out
        for (i in 0 until array.length()) {
            val o = array.optJSONObject(i) ?: continue
            parseAdObject(o)?.let(out::add)
        }
        return out
    }

    /**
     * Turns one ad object into a ServerAdItem, or null when both advertiser_id and provider_key
     * are blank.
     */
    private fun parseAdObject(obj: JSONObject): ServerAdItem? {
        var advertiserId = obj.optString("advertiser_id")
        if (advertiserId.isBlank()) {
            advertiserId = obj.optString("provider_key")
        }
        if (advertiserId.isBlank()) return null

        // Without an explicit flag, any id not starting with "manual_" or "popup_" counts as
        // programmatic.
        val isProgrammatic = obj.optBoolean("is_programmatic", !advertiserId.startsWith("manual_") && !advertiserId.startsWith("popup_"))
        val rawTitle = obj.optString("title", "SPONSORED")
        val rawSponsor = obj.optString("sponsor_name", "Featured Partner")
        val rawDesc = obj.optString("description", "")

        // Programmatic ads always get the fixed sponsor text; other labels go through
        // sanitizePublicAdLabel with fallbacks chosen by the programmatic flag.
        val safeTitle = if (isProgrammatic) sanitizePublicAdLabel(rawTitle, fallback = "SPONSORED") else sanitizePublicAdLabel(rawTitle, fallback = "Featured Sponsor")
        val safeSponsor = if (isProgrammatic) "Featured Partner" else sanitizePublicAdLabel(rawSponsor, fallback = "Featured Partner")
        val safeDesc = sanitizePublicAdLabel(rawDesc, fallback = if (isProgrammatic) "Supported playback experience" else "Official Sponsor")

        val mediaUrl = obj.optString("media_url", "").trim()
        val htmlCode = obj.optString("html_code", "").trim()
        // ad_render_mode takes priority over render_mode, and the value is lowercased before the
        // match below.
        val renderModeRaw = obj.optString("ad_render_mode", obj.optString("render_mode", "")).trim().lowercase()
        val mediaType = obj.optString("media_type", "video").trim().lowercase()
        val targetUrl = obj.optString("target_url", "https://iptv-portal.example/").trim()

        // Explicit render mode wins; otherwise infer it from the creative
        val renderMode = when {
            listOf("video", "image", "webview_url", "webview_html").contains(renderModeRaw) -> renderModeRaw
            htmlCode.isNotBlank() || mediaType == "html" -> "webview_html"
            // The query string is removed before the extension checks: "clip.mp4?t=1" gives
            // "video", "pic.PNG" gives "image" after lowercasing, and anything unmatched gives
            // "webview_url".
            mediaUrl.lowercase().substringBefore("?").let { it.endsWith(".mp4") || it.endsWith(".m3u8") || it.endsWith(".webm") } -> "video"
            mediaUrl.lowercase().substringBefore("?").let { it.endsWith(".jpg") || it.endsWith(".jpeg") || it.endsWith(".png") || it.endsWith(".webp") || it.endsWith(".gif") } -> "image"
            else -> "webview_url"
        }

        // The media URL falls back to the target URL only in webview_url mode. Duration defaults
        // to 20 and is clamped to 5..60, and skip defaults to the current lock and is clamped to
        // 3..45.
        return ServerAdItem(
            advertiserId = advertiserId,
            providerKey = obj.optString("provider_key", advertiserId),
            manualAdId = obj.optInt("manual_ad_id", obj.optInt("id", 0)),
            adType = obj.optString("ad_type", "video_preroll"),
            mediaType = mediaType,
            renderMode = renderMode,
            isProgrammatic = isProgrammatic,
            title = safeTitle,
            sponsorName = safeSponsor,
            description = safeDesc,
            mediaUrl = if (mediaUrl.isNotBlank()) mediaUrl else if (renderMode == "webview_url") targetUrl else "",
            htmlCode = htmlCode,
            ctaText = obj.optString("cta_text", "Explore Now"),
            targetUrl = targetUrl,
            durationSeconds = obj.optInt("duration_seconds", 20).coerceIn(5, 60),
            skipSeconds = obj.optInt("skip_seconds", serverSkipLockSeconds).coerceIn(3, 45)
        )
    }

    /**
     * A media URL without an image extension becomes empty, so the banner then has only text and
     * link; a missing advertiser_id becomes "banner_" plus the index.
     */
    private fun parseBanners(array: JSONArray?): List<BannerAdItem> {
        val out = mutableListOf<BannerAdItem>()
        if (array == null) return out
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue

            val mediaUrl = obj.optString("media_url", "").trim()
            val isImage = mediaUrl.lowercase().substringBefore("?").let {
                it.endsWith(".jpg") || it.endsWith(".jpeg") || it.endsWith(".png") || it.endsWith(".webp") || it.endsWith(".gif")
            }
            val safeMediaUrl = if (isImage) mediaUrl else ""

            out += BannerAdItem(
                advertiserId = obj.optString("advertiser_id", "banner_$i"),
                manualAdId = obj.optInt("manual_ad_id", obj.optInt("id", 0)),
                title = sanitizePublicAdLabel(obj.optString("title", "SPONSORED"), fallback = "SPONSORED"),
                sponsorName = sanitizePublicAdLabel(obj.optString("sponsor_name", "Featured Partner"), fallback = "Featured Partner"),
                description = sanitizePublicAdLabel(obj.optString("description", "Featured Partner"), fallback = "Featured Partner"),
                mediaUrl = safeMediaUrl,
                targetUrl = obj.optString("target_url", "https://iptv-portal.example/"),
                ctaText = obj.optString("cta_text", "Open")
            )
        }
        return out
    }

    /**
     * Builds a complete replacement sync state. Referral and ad-free fields fall back to fixed
     * defaults, while block, PIN and M3U fields fall back to the current state. Unlike the fetch,
     * the assigned PIN is taken without a length check, trying assigned_pin, then current_pin,
     * then the current value.
     */
    private fun parseDeviceSyncJson(root: JSONObject, appId: String): DeviceSyncState {
        val safeAppId = root.optString("app_id", appId).ifBlank { appId }
        val adFree = root.optBoolean("ad_free", false)
        val refCode = root.optString("referral_code", safeAppId).ifBlank { safeAppId }

        val state = DeviceSyncState(
            appId = safeAppId,
            referralCode = refCode,
            referredByCode = root.optString("referred_by_code", ""),
            verifiedReferralsCount = root.optInt("verified_referrals_count", 0),
            referralsRequired = root.optInt("referrals_required", 5).coerceAtLeast(1),
            referralsRemaining = root.optInt("referrals_remaining", 5).coerceAtLeast(0),
            rewardDays = root.optInt("reward_days", 30).coerceAtLeast(1),
            adFree = adFree,
            adFreeReason = root.optString("ad_free_reason", if (adFree) "whitelist" else "free_mode"),
            adFreeUntil = root.optLong("ad_free_until", 0L),
            daysRemaining = root.optInt("days_remaining", 0),
            shareUrl = root.optString("share_url", "https://iptv-portal.example/iptv/?ref=$safeAppId"),
            shareText = root.optString("share_text", "Try EvA IPTV: https://iptv-portal.example/iptv/?ref=$safeAppId"),
            isSyncing = false,
            isBlockedByAdmin = root.optBoolean("is_blocked", _deviceSyncState.value.isBlockedByAdmin),
            blockReason = root.optString("block_reason", _deviceSyncState.value.blockReason),
            isPinBlocked = root.optBoolean("is_pin_blocked", _deviceSyncState.value.isPinBlocked),
            assignedPin = root.optString("assigned_pin", root.optString("current_pin", _deviceSyncState.value.assignedPin)),
            pinRevision = root.optInt("pin_revision", _deviceSyncState.value.pinRevision),
            pinSource = root.optString("pin_source", _deviceSyncState.value.pinSource),
            defaultParentalPin = root.optString("default_parental_pin", _deviceSyncState.value.defaultParentalPin),
            allowCustomM3uUrl = root.optBoolean("allow_custom_m3u_url", _deviceSyncState.value.allowCustomM3uUrl),
            allowLocalM3u = root.optBoolean("allow_local_m3u", _deviceSyncState.value.allowLocalM3u)
        )
        return state
    }

    /**
     * Entries that are not objects are skipped, and a missing id becomes the 1-based index. The
     * cooldown defaults to frequency_cap_hours times 60, so with neither key present it is 6
     * hours, or 360 minutes.
     */
    private fun parsePopups(array: JSONArray?): List<PopupAdItem> {
        val out = mutableListOf<PopupAdItem>()
        if (array == null) return out
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val legacyCapHours = obj.optInt("frequency_cap_hours", 6)
            out += PopupAdItem(
                id = obj.optInt("id", i + 1),
                advertiserId = obj.optString("advertiser_id", "popup_${i + 1}"),
                title = sanitizePublicAdLabel(obj.optString("title", "Announcement"), fallback = "Notice"),
                message = sanitizePublicAdLabel(obj.optString("message", ""), fallback = ""),
                imageUrl = obj.optString("image_url", ""),
                ctaText = obj.optString("cta_text", "Open Offer"),
                targetUrl = obj.optString("target_url", ""),
                allowCloseX = obj.optBoolean("allow_close_x", true),
                actionMode = obj.optString("action_mode", "allow"),
                targetDevice = obj.optString("target_device", "all"),
                cooldownMinutes = obj.optInt("cooldown_minutes", legacyCapHours * 60),
                frequencyCapHours = legacyCapHours
            )
        }
        return out
    }

    /**
     * Starting at the cursor, tries candidates until one has a usable render mode, publishes it
     * and returns. activeAdAttempts is reset only by triggerRotatingAd, so each trigger tries at
     * most activeAdQueue.size candidates, including retries through onAdRenderFailed. When none
     * works, or the queue is empty and the loop never runs, it resets to Idle, so the modulo never
     * sees a size of zero.
     */
    private suspend fun presentNextCandidateFromQueue() {
        adCountdownJob?.cancel()
        adLoadWatchdogJob?.cancel()
        while (activeAdAttempts < activeAdQueue.size) {
            // For example, with size 3 and cursor 2 the candidate is index 2 and the cursor wraps
            // to 0.
            val candidate = activeAdQueue[cachedQueueCursor % activeAdQueue.size]
            cachedQueueCursor = (cachedQueueCursor + 1) % activeAdQueue.size
            activeAdAttempts += 1

            // Only video candidates get a resolved URL, which here is the trimmed media URL.
            val playableUrl = if (candidate.renderMode == "video") resolvePlayableVideoUrl(candidate.mediaUrl) else ""
            // Modes are tried in order, so a "video" item with a blank URL still shows as
            // webview_url when it has any media or target URL.
            val resolvedRenderMode = when {
                playableUrl.isNotBlank() -> "video"
                candidate.renderMode == "webview_html" && candidate.htmlCode.isNotBlank() -> "webview_html"
                candidate.renderMode == "image" && candidate.mediaUrl.isNotBlank() -> "image"
                candidate.mediaUrl.isNotBlank() || candidate.targetUrl.isNotBlank() -> "webview_url"
                else -> ""
            }

            if (resolvedRenderMode.isBlank()) {
                reportFailureToServer(candidate.advertiserId, "EMPTY_CREATIVE", "Skipped empty ad slot", candidate.mediaUrl)
                continue
            }

            val selectedUrl = if (resolvedRenderMode == "video") playableUrl else candidate.mediaUrl.ifBlank { candidate.targetUrl }
            val isRealVideo = resolvedRenderMode == "video"
            // Videos run at least 15 seconds and other creatives at least 10, and skip is clamped
            // into 3..duration. For example, a 10-second video becomes 15, and skipSeconds 20 on
            // it becomes 15.
            val requestedDuration = candidate.durationSeconds.coerceAtLeast(if (isRealVideo) 15 else 10)
            val safeSkipAfter = candidate.skipSeconds.coerceIn(3, requestedDuration)
            val safeSessionId = currentSessionId.ifBlank { "iptv_sess_${System.currentTimeMillis()}" }
            // The attempt number makes each candidate's session id distinct, for example "abc_1"
            // then "abc_2". The watchdog and render callbacks match on it, so a late callback for
            // an earlier candidate is ignored.
            val finalSessionId = "${safeSessionId}_$activeAdAttempts"
            val safeChallenge = currentChallenge.ifBlank { "chal_${System.currentTimeMillis()}" }

            // The inner block is Kotlin's scope function on the editor, and only the final apply()
            // writes. The timestamp restarts the time window in shouldShowAdOnChannelSwitch, and
            // the advertiser id is also stored as the last video id.
            prefs.edit()
                .putString(KEY_LAST_ADV_ID, candidate.advertiserId)
                .apply {
                    if (isRealVideo) putString(KEY_LAST_VIDEO_ID, candidate.advertiserId)
                }
                .putLong(KEY_LAST_AD_TS, System.currentTimeMillis())
                .apply()

            // The ad starts unconfirmed, not skippable, with the full duration remaining; the
            // countdown only starts once markAdContentRendered is called.
            val displayAd = AdDisplayState.ShowingVideoAd(
                adData = AdSessionData(
                    sessionId = finalSessionId,
                    type = candidate.adType,
                    title = candidate.title,
                    mediaUrl = selectedUrl,
                    durationSeconds = requestedDuration,
                    skipAfterSeconds = safeSkipAfter,
                    clickUrl = candidate.targetUrl,
                    qrCodeData = candidate.targetUrl,
                    qrDisplayText = candidate.description.ifBlank { candidate.sponsorName },
                    advertiserName = candidate.sponsorName,
                    challenge = safeChallenge
                ),
                sponsorName = candidate.sponsorName,
                advertiserId = candidate.advertiserId,
                manualAdId = candidate.manualAdId,
                isRealVideo = isRealVideo,
                renderMode = resolvedRenderMode,
                htmlCode = candidate.htmlCode,
                renderConfirmed = false,
                remainingSeconds = requestedDuration,
                canSkip = false
            )

            _adState.value = displayAd
            // Moves on to the next candidate when the creative never reports that it rendered
            adLoadWatchdogJob = adScope.launch {
                delay(15_000L)
                onAdRenderFailed(finalSessionId, "LOAD_TIMEOUT", "Ad content did not render in time")
            }
            // Only the first workable candidate is published; later ones are reached only through
            // onAdRenderFailed.
            return
        }

        reset()
    }

    /**
     * Sends one analytics event in its own IO coroutine and returns at once. Failures are dropped,
     * and the response is closed without being read.
     */
    private fun reportAdEventToServer(
        eventType: String,
        advertiserId: String,
        adType: String,
        manualAdId: Int = 0,
        popupAdId: Int = 0,
        watchSeconds: Int = 0
    ) {
        adScope.launch(Dispatchers.IO) {
            try {
                val currentAppId = getUniqueAppId()
                val json = JSONObject().apply {
                    put("app_id", currentAppId)
                    put("device_id", getStableDeviceId())
                    put("device_type", detectDeviceType())
                    put("app_version", getAppVersionName())
                    put("event_type", eventType)
                    put("advertiser_id", advertiserId)
                    put("ad_type", adType)
                    put("manual_ad_id", manualAdId)
                    put("popup_ad_id", popupAdId)
                    put("watch_seconds", watchSeconds)
                    put("device_model", Build.MODEL ?: "Android")
                    put("manufacturer", Build.MANUFACTURER ?: "Android")
                    put("os_version", Build.VERSION.RELEASE ?: "")
                }
                val body = json.toString().toRequestBody(JSON_MEDIA_TYPE)
                val req = Request.Builder()
                    .url(BASE_ANALYTICS_API)
                    .addHeader("X-App-Id", currentAppId)
                    .post(body)
                    .build()
                okHttpClient.newCall(req).execute().close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Same fire-and-forget post as the analytics event, with event_type ad_error and the error
     * code, message and media URL.
     */
    private fun reportFailureToServer(advertiserId: String, errorCode: String, errorMessage: String, mediaUrl: String) {
        adScope.launch(Dispatchers.IO) {
            try {
                val currentAppId = getUniqueAppId()
                val json = JSONObject().apply {
                    put("app_id", currentAppId)
                    put("device_id", getStableDeviceId())
                    put("device_type", detectDeviceType())
                    put("app_version", getAppVersionName())
                    put("event_type", "ad_error")
                    put("advertiser_id", advertiserId)
                    put("ad_type", "video_or_banner")
                    put("error_code", errorCode)
                    put("error_message", errorMessage)
                    put("media_url", mediaUrl)
                    put("device_model", Build.MODEL ?: "Android")
                }
                val body = json.toString().toRequestBody(JSON_MEDIA_TYPE)
                val req = Request.Builder()
                    .url(BASE_ANALYTICS_API)
                    .addHeader("X-App-Id", currentAppId)
                    .post(body)
                    .build()
                okHttpClient.newCall(req).execute().close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Runs on the caller's dispatcher and blocks it during the call; completeCurrentAd calls it
     * from IO. Failures are dropped and the response is not read.
     */
    private suspend fun submitVerificationToServer(
        deviceId: String,
        sessionId: String,
        challenge: String,
        solution: String,
        advertiserId: String,
        watchedSeconds: Int
    ) {
        try {
            val currentAppId = getUniqueAppId()
            val json = JSONObject().apply {
                put("app_id", currentAppId)
                put("device_id", deviceId)
                put("session_id", sessionId)
                put("challenge", challenge)
                put("challenge_response", solution)
                put("advertiser_id", advertiserId)
                put("watch_duration_sec", watchedSeconds)
                put("device_type", detectDeviceType())
                put("device_model", Build.MODEL ?: "Android")
                put("manufacturer", Build.MANUFACTURER ?: "Android")
                put("os_version", Build.VERSION.RELEASE ?: "")
                put("app_version", getAppVersionName())
            }
            val body = json.toString().toRequestBody(JSON_MEDIA_TYPE)
            val req = Request.Builder()
                .url(BASE_VERIFY_API)
                .addHeader("X-App-Id", currentAppId)
                .post(body)
                .build()
            okHttpClient.newCall(req).execute().close()
        } catch (_: Exception) {
        }
    }

    /**
     * Posts the PIN change on IO. A non-blank reply replaces deviceSyncState with the parsed
     * state, and ok falls back to HTTP success when the body has no "ok" key. The callback always
     * runs on Main; on exception or an empty body it gets false, the pending message and null.
     */
    fun reportPinChangeToServer(
        newPin: String, 
        action: String = "set", 
        currentRevision: Int = 0,
        username: String = "",
        onResult: ((Boolean, String, DeviceSyncState?) -> Unit)? = null
    ) {
        adScope.launch(Dispatchers.IO) {
            val appId = getUniqueAppId()
            var ok = false
            var msg = "Saved locally; server sync pending."
            var latestSync: DeviceSyncState? = null
            try {
                val payloadJson = JSONObject().apply {
                    put("app_id", appId)
                    put("pin", newPin)
                    put("action", action)
                    put("client_pin_revision", currentRevision)
                    put("device_type", detectDeviceType())
                    put("device_model", Build.MODEL ?: "Android")
                    if (username.isNotBlank()) {
                        put("username", username.trim())
                    }
                }
                val body = payloadJson.toString().toRequestBody(JSON_MEDIA_TYPE)
                val req = Request.Builder()
                    .url(BASE_DEVICE_PIN_API)
                    .addHeader("X-App-Id", appId)
                    .post(body)
                    .build()

                okHttpClient.newCall(req).execute().use { resp ->
                    val raw = resp.body?.string().orEmpty()
                    if (raw.isNotBlank()) {
                        val root = JSONObject(raw)
                        ok = root.optBoolean("ok", resp.isSuccessful)
                        msg = root.optString("message", if (ok) "PIN updated." else "PIN locked by Administrator.")
                        val newState = parseDeviceSyncJson(root, appId).copy(
                            lastSyncError = msg
                        )
                        applyDeviceAdFreeFlag(newState)
                        _deviceSyncState.value = newState
                        latestSync = newState
                    }
                }
            } catch (_: Exception) {
            }
            withContext(Dispatchers.Main) {
                onResult?.invoke(ok, msg, latestSync)
            }
        }
    }

    /**
     * Stops both jobs and returns to Idle; the popup, banner, queue and cursor are left as they
     * are.
     */
    fun reset() {
        adCountdownJob?.cancel()
        adCountdownJob = null
        adLoadWatchdogJob?.cancel()
        adLoadWatchdogJob = null
        _adState.value = AdDisplayState.Idle
    }

    /**
     * Turning VIP on, or being ad-free already, clears every ad surface. Otherwise it starts a
     * prefetch, so turning VIP off refills the queue, popup and banner.
     */
    fun setUserVipStatus(isVipUser: Boolean) {
        this.isVipUser = isVipUser
        if (isVipUser || isDeviceAdFree) {
            reset()
            _activePopupAd.value = null
            _activeBannerAd.value = null
        } else prefetchAdsInBackground()
    }

    /**
     * Counts channel switches in prefs. It returns true and zeroes the counter when no ad was ever
     * presented, the count reaches the limit or the time window has passed. For example, with
     * limit 3, stored count 1 and the last ad 2 of 5 minutes ago, it stores 2 and returns false;
     * the next switch reaches 3 and returns true. Returning true does not touch the timestamp,
     * because presentation writes it.
     */
    fun shouldShowAdOnChannelSwitch(): Boolean {
        if (isVipUser || isDeviceAdFree || !masterAdsEnabled) return false

        val currentCount = prefs.getInt(KEY_SWITCH_COUNT, 0) + 1
        val lastTs = prefs.getLong(KEY_LAST_AD_TS, 0L)

        val now = System.currentTimeMillis()
        val freqMs = freqMinutes.coerceAtLeast(1) * 60_000L
        val switchLimit = freqChannelSwitches.coerceAtLeast(1)

        if (lastTs == 0L || currentCount >= switchLimit || (now - lastTs) >= freqMs) {
            prefs.edit().putInt(KEY_SWITCH_COUNT, 0).apply()
            return true
        } else {
            prefs.edit().putInt(KEY_SWITCH_COUNT, currentCount).apply()
            return false
        }
    }

    /**
     * Counts as a skip whenever seconds remain. remainingSeconds only falls after render
     * confirmation, so an unconfirmed ad always counts as skipped.
     */
    fun skipOrCompleteCurrentAd() {
        val state = _adState.value
        if (state is AdDisplayState.ShowingVideoAd) {
            completeCurrentAd(skipped = state.remainingSeconds > 0)
        } else reset()
    }

    /**
     * Fire-and-forget wrapper; the resulting state is only visible through deviceSyncState.
     */
    fun syncDeviceWithServer(
        explicitRefCode: String = "", 
        currentPin: String = "", 
        pinSource: String = "",
        clientPinRevision: Int = 0,
        pinChanged: Boolean = false,
        username: String = ""
    ) {
        adScope.launch(Dispatchers.IO) {
            syncDeviceWithServerSuspend(explicitRefCode, currentPin, pinSource, clientPinRevision, pinChanged, username)
        }
    }

    /**
     * Marks the state as syncing, posts device details, and on a 2xx non-blank reply publishes and
     * returns the parsed state. On any other reply or an exception it returns the current state
     * with isSyncing cleared, so the caller always gets a value.
     */
    suspend fun syncDeviceWithServerSuspend(
        explicitRefCode: String = "", 
        currentPin: String = "", 
        pinSource: String = "",
        clientPinRevision: Int = 0,
        pinChanged: Boolean = false,
        username: String = ""
    ): DeviceSyncState = withContext(Dispatchers.IO) {
        val appId = getUniqueAppId()
        _deviceSyncState.value = _deviceSyncState.value.copy(
            appId = appId,
            referralCode = appId,
            isSyncing = true
        )

        try {
            val payloadJson = JSONObject().apply {
                put("app_id", appId)
                put("device_id", getStableDeviceId())
                put("device_type", detectDeviceType())
                put("device_model", Build.MODEL ?: "Android")
                put("manufacturer", Build.MANUFACTURER ?: "Android")
                put("os_version", Build.VERSION.RELEASE ?: "")
                put("app_version", getAppVersionName())
                if (username.isNotBlank()) {
                    put("username", username.trim())
                }
                // The PIN is sent only when exactly 4 characters long, and a referral code is
                // trimmed and uppercased.
                if (currentPin.length == 4) put("current_pin", currentPin)
                if (pinSource.isNotBlank()) put("pin_source", pinSource)
                put("client_pin_revision", clientPinRevision)
                if (pinChanged) put("pin_changed", true)
                if (explicitRefCode.isNotBlank()) put("ref_code", explicitRefCode.trim().uppercase())
            }
            
            val body = payloadJson.toString().toRequestBody(JSON_MEDIA_TYPE)
            
            val req = Request.Builder()
                .url(BASE_DEVICE_SYNC_API)
                .addHeader("X-App-Id", appId)
                .addHeader("X-Apk-Hash", AntiTamperGuard.getSigningCertificateSha256(context))
                .addHeader("X-Device-Type", detectDeviceType())
                .post(body)
                .build()

            okHttpClient.newCall(req).execute().use { resp ->
                val raw = resp.body?.string().orEmpty()
                if (resp.isSuccessful && raw.isNotBlank()) {
                    val root = JSONObject(raw)
                    val newState = parseDeviceSyncJson(root, appId)
                    
                    applyDeviceAdFreeFlag(newState)
                    _deviceSyncState.value = newState
                    return@withContext newState
                }
            }
        } catch (_: Exception) {
        }
        val current = _deviceSyncState.value.copy(
            appId = appId,
            referralCode = appId,
            isSyncing = false
        )
        _deviceSyncState.value = current
        return@withContext current
    }

    /**
     * Sets the flag at once on the calling thread, then clears the ad surfaces on Main because
     * callers run on IO. It prefetches only when ad-free turns from true to false and the user is
     * not VIP.
     */
    private fun applyDeviceAdFreeFlag(state: DeviceSyncState) {
        val wasAdFree = isDeviceAdFree
        isDeviceAdFree = state.adFree
        if (isDeviceAdFree) {
            adScope.launch(Dispatchers.Main) {
                reset()
                _activePopupAd.value = null
                _activeBannerAd.value = null
            }
        } else if (wasAdFree && !isVipUser) {
            prefetchAdsInBackground()
        }
    }

    /**
     * Only the VIP and master flags are checked here. A blocked or ad-free fetch clears
     * cachedQueue, so the fallback is empty too and the trigger ends as NO_FILL. An HTTP failure
     * instead leaves the earlier cached queue in use.
     */
    fun triggerRotatingAd() {
        if (isVipUser || !masterAdsEnabled) return
        adCountdownJob?.cancel()
        adLoadWatchdogJob?.cancel()

        adScope.launch {
            val fetchedQueue = fetchAdsPayloadFromServer()
            val finalQueue = fetchedQueue.ifEmpty { cachedQueue }
            if (finalQueue.isEmpty()) {
                reportFailureToServer("queue", "NO_FILL", "No active ads returned from server", "")
                return@launch
            }
            activeAdQueue = finalQueue
            // Resetting attempts lets every item be tried once more. The cursor is 0 after a fetch
            // that built a queue; with the cached fallback it continues from where the last
            // presentation left it.
            activeAdAttempts = 0
            presentNextCandidateFromQueue()
        }
    }

    /**
     * Overwrites the master flag, switch limit and skip lock until the next fetch replaces them.
     * Only a lower bound of 3 is applied to the lock here, although parseAdObject still clamps
     * each ad to 3..45.
     */
    fun updateConfig(config: AdConfig) {
        adConfig = config
        masterAdsEnabled = config.enabled
        freqChannelSwitches = config.frequencyChannelSwitches.coerceAtLeast(1)
        serverSkipLockSeconds = config.skipAfterSeconds.coerceAtLeast(3)
    }

    /**
     * A blank code calls back at once on the caller's thread with no network call. Otherwise it
     * posts on IO, and ok comes from the "applied" key, falling back to HTTP success.
     */
    fun applyReferralCode(referralCode: String, onResult: ((Boolean, String) -> Unit)? = null) {
        val cleanRef = referralCode.trim().uppercase()
        if (cleanRef.isBlank()) {
            onResult?.invoke(false, "Please enter a valid EvA Invite ID (e.g. EVA-TV-XXXXXXXX)")
            return
        }
        adScope.launch(Dispatchers.IO) {
            val appId = getUniqueAppId()
            _deviceSyncState.value = _deviceSyncState.value.copy(isSyncing = true, lastSyncError = null)
            var ok = false
            var msg = "Unable to apply invite code right now."
            try {
                val payloadJson = JSONObject().apply {
                    put("app_id", appId)
                    put("referral_code", cleanRef)
                    put("device_type", detectDeviceType())
                    put("device_model", Build.MODEL ?: "Android")
                }
                val body = payloadJson.toString().toRequestBody(JSON_MEDIA_TYPE)
                val req = Request.Builder()
                    .url(BASE_REFERRAL_APPLY_API)
                    .addHeader("X-App-Id", appId)
                    .post(body)
                    .build()

                okHttpClient.newCall(req).execute().use { resp ->
                    val raw = resp.body?.string().orEmpty()
                    if (raw.isNotBlank()) {
                        val root = JSONObject(raw)
                        ok = root.optBoolean("applied", resp.isSuccessful)
                        msg = root.optString("message", if (ok) "Invite applied!" else "Invalid invite code")
                        // The parsed state is built with isSyncing false, which clears the flag
                        // set above.
                        val newState = parseDeviceSyncJson(root, appId).copy(lastSyncError = msg)
                        applyDeviceAdFreeFlag(newState)
                        _deviceSyncState.value = newState
                    } else {
                        _deviceSyncState.value = _deviceSyncState.value.copy(isSyncing = false)
                    }
                }
            } catch (e: Exception) {
                msg = e.message ?: "Network error"
                // This catch and an empty body clear isSyncing. The parsed state clears it on
                // success.
                _deviceSyncState.value = _deviceSyncState.value.copy(isSyncing = false, lastSyncError = msg)
            }
            withContext(Dispatchers.Main) {
                onResult?.invoke(ok, msg)
            }
        }
    }

    fun isAdFreeActive(): Boolean = isVipUser || isDeviceAdFree

    /**
     * Elapsed time is duration minus remaining, at least 1: a 20-second ad stopped with 12 left
     * gives 8, and an unrendered ad gives 1. The challenge answer is computed on the calling
     * thread before launching. reset runs in every case, even when nothing is showing.
     */
    internal fun completeCurrentAd(skipped: Boolean) {
        val current = _adState.value
        if (current is AdDisplayState.ShowingVideoAd) {
            val safeSessionId = current.adData.sessionId
            val safeChallenge = current.adData.challenge
            val elapsed = (current.adData.durationSeconds - current.remainingSeconds).coerceAtLeast(1)
            val devId = getStableDeviceId()

            val challengeSol = AntiSkipTokenManager.generateChallengeSolution(
                deviceId = devId,
                sessionId = safeSessionId,
                challenge = safeChallenge,
                watchedSeconds = elapsed
            )
            
            // reportAdEventToServer launches separately, so the verification post is not ordered
            // after the event post.
            adScope.launch(Dispatchers.IO) {
                val eventType = if (skipped) "ad_skip" else "video_complete"
                reportAdEventToServer(eventType, current.advertiserId, current.adData.type, current.manualAdId, 0, elapsed)
                submitVerificationToServer(
                    deviceId = devId,
                    sessionId = safeSessionId,
                    challenge = safeChallenge,
                    solution = challengeSol,
                    advertiserId = current.advertiserId,
                    watchedSeconds = elapsed
                )
            }
        }
        reset()
    }

    /**
     * A positive popup id makes the event popup_click; otherwise it is ad_click.
     */
    fun onAdClicked(advertiserId: String, manualAdId: Int = 0, popupAdId: Int = 0, adType: String = "sponsor") {
        adScope.launch(Dispatchers.IO) {
            val eventType = if (popupAdId > 0) "popup_click" else "ad_click"
            reportAdEventToServer(eventType, advertiserId, adType, manualAdId, popupAdId, 0)
        }
    }

    /**
     * Only the first confirmation for the current session counts. It cancels the watchdog, reports
     * video_start or ad_view, and starts the countdown, with the lock clamped into 1..duration.
     */
    fun markAdContentRendered(sessionId: String) {
        val state = _adState.value as? AdDisplayState.ShowingVideoAd ?: return
        if (state.adData.sessionId != sessionId || state.renderConfirmed) return
        
        adLoadWatchdogJob?.cancel()
        adLoadWatchdogJob = null
        _adState.value = state.copy(renderConfirmed = true)
        
        val eventType = if (state.isRealVideo) "video_start" else "ad_view"
        reportAdEventToServer(eventType, state.advertiserId, state.adData.type, state.manualAdId, 0, 0)

        val visibleDuration = state.adData.durationSeconds.coerceAtLeast(1)
        val lockDuration = state.adData.skipAfterSeconds.coerceIn(1, visibleDuration)

        adCountdownJob?.cancel()
        // Ticks the remaining time down once per second and unlocks skipping after the lock period
        adCountdownJob = adScope.launch {
            // With a 15-second duration and a 5-second lock, after 5 ticks remaining is 10 and 15
            // - 10 = 5 unlocks skipping. Reaching 0 only ends the loop; completion comes from
            // onVideoPlayerAdEnded or skipOrCompleteCurrentAd.
            var remaining = visibleDuration
            while (remaining > 0) {
                delay(1_000L)
                remaining--
                val current = _adState.value as? AdDisplayState.ShowingVideoAd ?: return@launch
                if (current.adData.sessionId != sessionId) return@launch
                _adState.value = current.copy(
                    remainingSeconds = remaining,
                    canSkip = visibleDuration - remaining >= lockDuration
                )
            }
        }
    }

    /**
     * Returns the stored id trimmed and uppercased. Otherwise it builds the device prefix plus the
     * first 8 characters of a dash-free UUID, uppercased, and stores it, so the prefix reflects
     * the device type only at first generation.
     */
    fun getUniqueAppId(): String {
        var id = prefs.getString(KEY_UNIQUE_APP_ID, null)?.trim()?.uppercase()
        if (id.isNullOrBlank()) {
            val prefix = if (detectDeviceType() == "Android TV") "EVA-TV" else "EVA-MB"
            val randomStr = UUID.randomUUID().toString().replace("-", "").take(8).uppercase()
            id = "$prefix-$randomStr"
            prefs.edit().putString(KEY_UNIQUE_APP_ID, id).apply()
        }
        return id
    }

    /**
     * Ignored unless it names the session now showing. It cancels both jobs and reports the error,
     * with the code cut to 36 characters and the message to 300. The failed state stays visible
     * until the next candidate or reset replaces it.
     */
    fun onAdRenderFailed(sessionId: String, errorCode: String, errorMessage: String) {
        val state = _adState.value as? AdDisplayState.ShowingVideoAd ?: return
        if (state.adData.sessionId != sessionId) return
        
        adLoadWatchdogJob?.cancel()
        adCountdownJob?.cancel()
        
        reportFailureToServer(state.advertiserId, errorCode.take(36), errorMessage.take(300), state.adData.mediaUrl)
        
        adScope.launch {
            presentNextCandidateFromQueue()
        }
    }

    /**
     * A player end counts as a full watch, not a skip.
     */
    fun onVideoPlayerAdEnded() {
        if (_adState.value is AdDisplayState.ShowingVideoAd) completeCurrentAd(skipped = false)
    }

    /**
     * Uses the showing session's own id, so the match in onAdRenderFailed always passes.
     */
    fun onVideoPlayerAdFailed(errorMessage: String) {
        val state = _adState.value as? AdDisplayState.ShowingVideoAd ?: return
        onAdRenderFailed(state.adData.sessionId, "VIDEO_PLAYER_ERR", errorMessage)
    }

    /**
     * The returned list is discarded; the fetch's side effects fill the cached queue, popup,
     * banner, flags and sync state.
     */
    fun prefetchAdsInBackground() {
        adScope.launch(Dispatchers.IO) { fetchAdsPayloadFromServer() }
    }

    /**
     * Only trims the URL, on IO.
     */
    private suspend fun resolvePlayableVideoUrl(rawMediaUrl: String): String = withContext(Dispatchers.IO) {
        rawMediaUrl.trim()
    }

    /**
     * Endpoints, preference keys and the label filter are shared by every instance.
     */
    companion object {
        private const val BASE_ADS_API = "https://api.iptv-portal.example/api/v1/iptv/ads"
        private const val BASE_VERIFY_API = "https://api.iptv-portal.example/api/v1/iptv/verify-ad"
        private const val BASE_ANALYTICS_API = "https://api.iptv-portal.example/api/v1/iptv/analytics"
        private const val BASE_REFERRAL_APPLY_API = "https://api.iptv-portal.example/api/v1/iptv/referral/apply"
        private const val BASE_DEVICE_SYNC_API = "https://api.iptv-portal.example/api/v1/iptv/device/sync"
        private const val BASE_DEVICE_PIN_API = "https://api.iptv-portal.example/api/v1/iptv/device/pin"
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        private const val PREFS_NAME = "eva_iptv_ads_engine_prefs"
        private const val KEY_SWITCH_COUNT = "channel_switch_counter"
        private const val KEY_LAST_AD_TS = "last_ad_shown_ts"
        private const val KEY_LAST_ADV_ID = "last_advertiser_id"
        private const val KEY_LAST_VIDEO_ID = "last_video_id"
        private const val KEY_DEVICE_UUID = "stable_ad_device_id"
        private const val KEY_UNIQUE_APP_ID = "eva_unique_app_id"
        private const val KEY_LAST_POPUP_PREFIX = "popup_last_seen_"

        /**
         * Matches any of a fixed list of ad-provider names as whole words, ignoring case.
         */
        private val INTERNAL_PROVIDER_RE = Regex("""\b(adsterra|monetag|hilltopads|hilltop|a-ads|a_ads|aads|unity\s*ads?|unity|start\.?io|startapp|applovin|vast|exoclick|popads|propeller)\b""", RegexOption.IGNORE_CASE)

        /**
         * Returns the trimmed label, or the fallback when it is blank or contains a listed
         * provider name. For example, "Summer Sale" is kept, while "" returns the fallback.
         */
        fun sanitizePublicAdLabel(raw: String?, fallback: String = "SPONSORED"): String {
            val clean = raw.orEmpty().trim()
            return if (clean.isNotBlank() && !INTERNAL_PROVIDER_RE.containsMatchIn(clean)) clean else fallback
        }
    }
}
