package app.iptv.ui

class FocusOrderLinker(
    val requesterPrimary: androidx.compose.ui.focus.FocusRequester,
    val requesterSecondary: androidx.compose.ui.focus.FocusRequester,
    val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * Mode 0 sets start and end, mode 1 sets left and start, and any other mode sets up and left.
     * The primary requester always goes first.
     */
    override fun invoke(properties: androidx.compose.ui.focus.FocusProperties) {
        when (mode) {
            0 -> {
                properties.start = requesterPrimary
                properties.end = requesterSecondary
            }
            1 -> {
                properties.left = requesterPrimary
                properties.start = requesterSecondary
            }
            else -> {
                properties.up = requesterPrimary
                properties.left = requesterSecondary
            }
        }
    }
}
