package app.iptv.ui

class FocusPropertyBinder(
    val requester: androidx.compose.ui.focus.FocusRequester,
    val onNext: Function0<*>?,
    val enabledRequester: androidx.compose.ui.focus.FocusRequester,
    val disabledRequester: androidx.compose.ui.focus.FocusRequester,
    val mode: Int,
) : (androidx.compose.ui.focus.FocusProperties) -> Unit {

    /**
     * In mode 0, left is set only when onNext is non-null, and end always gets disabledRequester.
     * Every other mode passes exactly one requester to end.
     */
    override fun invoke(properties: androidx.compose.ui.focus.FocusProperties) {
        when (mode) {
            0 -> {
                properties.up = requester
                if (onNext != null) {
                    properties.left = enabledRequester
                }
                properties.end = disabledRequester
            }
            else -> {
                properties.up = requester
                properties.end = if (onNext != null) enabledRequester else disabledRequester
            }
        }
    }
}
