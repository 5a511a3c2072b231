package app.iptv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A player menu button's label (MenuLabel) as a (Composer, Int) content block. */
class PlayerMenuContent(private val focused: Boolean, private val title: String) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { MenuLabel(focused, title) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
