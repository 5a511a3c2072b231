package app.ads

/**
 * Only clickUrl, qrCodeData and qrDisplayText may be null.
 */
data class AdSessionData(
    val sessionId: String,
    val type: String,
    val title: String,
    val mediaUrl: String,
    val durationSeconds: Int,
    val skipAfterSeconds: Int,
    val clickUrl: String?,
    val qrCodeData: String?,
    val qrDisplayText: String?,
    val challenge: String,
    /** Read as a field by Java (SponsoredAdLabel), hence @JvmField. */
    @JvmField val advertiserName: String,
) {
    /** The ad's key for the overlay: each candidate shown gets its own session id. */
    val id: String get() = sessionId
}
