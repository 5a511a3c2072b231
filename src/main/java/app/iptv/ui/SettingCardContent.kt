package app.iptv.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/**
 * Bodies of focusable setting buttons (BoxScope content given the button's focus), under the names
 * PlayerSettingKeys and ViewSettingKeys read them by.
 */
object SettingCardContent {
    /** A centred label: dark on the focused (bright) button, bright otherwise. */
    private fun label(text: String): @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Text(text, Modifier.align(Alignment.Center).padding(horizontal = 10.dp), color = if (focused) UiComponents.colorBackground else UiComponents.colorHighlight, fontSize = 12.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }

    /** A fixed content block (one of the labels before it in ViewSettingKeys), centred. */
    private fun block(content: () -> Any?): @Composable BoxScope.(Boolean) -> Unit = { _ ->
        androidx.compose.foundation.layout.Box(Modifier.align(Alignment.Center)) { composeBlock(content()) }
    }

    /** Content not known from any reader: draws nothing. */
    private val unknown: @Composable BoxScope.(Boolean) -> Unit = { _ -> }

    // DeviceStatusContent: the sign-up button (StateResetAction 7 sets the sign-up pending) and the sign-in button.
    @JvmField val viewSecondBody = label("SIGN UP")
    @JvmField val viewThirdBody = label("SIGN IN")

    // Each follows, in ViewSettingKeys, the label it shows.
    @JvmField val viewFifthBody = block { ViewSettingKeys.viewFourth }
    @JvmField val viewSeventhBody = block { ViewSettingKeys.viewSixth }
    @JvmField val viewEleventhBody = block { ViewSettingKeys.viewTenth }
    @JvmField val viewThirteenthBody = block { ViewSettingKeys.viewTwelfth }
    @JvmField val viewFifteenthBody = block { ViewSettingKeys.viewFourteenth }

    @JvmField val viewFirstBody = unknown
    @JvmField val viewEighthBody = unknown
    @JvmField val viewNinthBody = unknown
    @JvmField val playerFifthBody = unknown
    @JvmField val playerSixthBody = unknown
    @JvmField val playerSeventhBody = unknown
    @JvmField val playerEighthBody = unknown
    @JvmField val playerNinthBody = unknown
}

/** Runs a content table's block (a (Composer, Int) function) in the current composition. */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun composeBlock(block: Any?) {
    (block as @Composable () -> Unit)()
}
