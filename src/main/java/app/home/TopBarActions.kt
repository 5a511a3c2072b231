/*
 * Draws one of five fixed top-bar labels, chosen by the kind each shared companion instance was
 * built with. invoke exposes that drawing as a two-argument function taking a composer and a
 * change value, wrapping Render in a composable lambda and calling it with the composer and 1.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

class TopBarActions(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Five shared instances, one for each kind 0 to 4; kind 4 reaches the else branch, as would
     * any other number.
     */
    companion object {
        @JvmField
        val shareAction = TopBarActions(0)
        @JvmField
        val titleAction = TopBarActions(1)
        @JvmField
        val exitAction = TopBarActions(2)
        @JvmField
        val refreshAction = TopBarActions(3)
        @JvmField
        val exitAppAction = TopBarActions(4)
    }

    @Composable
    fun Render() {
        // Kinds 0 and 3 draw bold text in the background colour and kinds 2 and 4 in the error
        // colour; kind 1 is plain 12 sp text with no colour set. Kinds 3 and 4 use 13 sp, the rest
        // 12 sp.
        when (kind) {
            0 -> Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "📤 Share / Copy Link",
                    color = UiComponents.colorBackground,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp
                )
            }
            1 -> Text(
                "DEMO-TV-XXXXXXXX",
                fontSize = 12.sp
            )
            2 -> Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Text("EXIT APP", color = UiComponents.colorError, fontWeight = FontWeight.Bold, fontSize = 12.sp)
            }
            3 -> Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "🔄 Refresh Status",
                    color = UiComponents.colorBackground,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp
                )
            }
            else -> Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Exit App",
                    color = UiComponents.colorError,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp
                )
            }
        }
    }

    /** As a compiled content block (ComposableSingletons' top-bar entries), called with the composer: draws [Render]. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Render() }
        // The composable lambda is cast to its (Composer, Int) form so it can be called directly;
        // the changed argument is not used and 1 is passed instead.
        return (body as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
