package app.iptv.ui

class FocusOrderLinker(
    val requesterPrimary: androidx.compose.ui.focus.FocusRequester,
    val requesterSecondary: androidx.compose.ui.focus.FocusRequester,
    val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * Mode 0 sets g and b, mode 1 sets c and g, and any other mode sets h and c. The primary
     * requester always goes first.
     */
    override fun invoke(properties: androidx.compose.ui.focus.FocusProperties) {
        when (mode) {
            0 -> {
                properties.g(requesterPrimary)
                properties.b(requesterSecondary)
            }
            1 -> {
                properties.c(requesterPrimary)
                properties.g(requesterSecondary)
            }
            else -> {
                properties.h(requesterPrimary)
                properties.c(requesterSecondary)
            }
        }
    }
}
