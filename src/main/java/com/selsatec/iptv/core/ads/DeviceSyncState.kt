/*
 * Holds one immutable snapshot of a device's referral progress, ad-free status, sync status, admin
 * and PIN blocking, parental PIN and playlist-source permissions, with defaults usable before any
 * sync.
 */
package com.selsatec.iptv.core.ads

/**
 * Every field is a val, so a change means a new instance from the generated copy(). The referral
 * defaults agree: 0 verified of 5 required leaves 5 remaining, though nothing here enforces that.
 */
data class DeviceSyncState(
    val appId: String = "",
    val referralCode: String = "",
    val referredByCode: String = "",
    val verifiedReferralsCount: Int = 0,
    val referralsRequired: Int = 5,
    val referralsRemaining: Int = 5,
    val rewardDays: Int = 30,
    val adFree: Boolean = false,
    val adFreeReason: String = "free_mode",
    val adFreeUntil: Long = 0L,
    val daysRemaining: Int = 0,
    val shareUrl: String = "https://streambox.example/iptv/",
    val shareText: String = "Try StreamBox IPTV — Smart Media Player & Personal Playlist Organizer",
    val isSyncing: Boolean = false,
    val lastSyncError: String? = null,
    val isBlockedByAdmin: Boolean = false,
    val blockReason: String = "",
    val isPinBlocked: Boolean = false,
    val assignedPin: String = "",
    val pinRevision: Int = 0,
    val pinSource: String = "default",
    val defaultParentalPin: String = "0000",
    val allowCustomM3uUrl: Boolean = true,
    val allowLocalM3u: Boolean = true,
)
