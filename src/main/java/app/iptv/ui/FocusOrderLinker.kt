package app.iptv.ui

class FocusOrderLinker(
    val requesterPrimary: Z.q_2,
    val requesterSecondary: Z.q_2,
    val mode: Int,
) : (Z.l_2) -> Unit {

    /**
     * Mode 0 sets g and b, mode 1 sets c and g, and any other mode sets h and c. The primary
     * requester always goes first.
     */
    override fun invoke(properties: Z.l_2) {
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
