package app.iptv.ui

class FocusPropertyBinder(
    val requester: Z.q_2,
    val onNext: Function0<*>?,
    val enabledRequester: Z.q_2,
    val disabledRequester: Z.q_2,
    val mode: Int,
) : (Z.l_2) -> Unit {

    /**
     * In mode 0, c is set only when onNext is non-null, and b always gets disabledRequester. Every
     * other mode passes exactly one requester to b.
     */
    override fun invoke(properties: Z.l_2) {
        when (mode) {
            0 -> {
                properties.h(requester)
                if (onNext != null) {
                    properties.c(enabledRequester)
                }
                properties.b(disabledRequester)
            }
            else -> {
                properties.h(requester)
                properties.b(if (onNext != null) enabledRequester else disabledRequester)
            }
        }
    }
}
