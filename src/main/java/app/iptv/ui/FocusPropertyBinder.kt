package app.iptv.ui

class FocusPropertyBinder(
    val requester: androidx.compose.ui.focus.FocusRequester,
    val onNext: Function0<*>?,
    val enabledRequester: androidx.compose.ui.focus.FocusRequester,
    val disabledRequester: androidx.compose.ui.focus.FocusRequester,
    val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * In mode 0, c is set only when onNext is non-null, and b always gets disabledRequester. Every
     * other mode passes exactly one requester to b.
     */
    override fun invoke(properties: androidx.compose.ui.focus.FocusProperties) {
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
