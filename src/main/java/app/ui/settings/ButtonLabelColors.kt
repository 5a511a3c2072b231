package app.ui.settings

import androidx.compose.ui.graphics.Color

// ButtonContent's label colours: the unlock label in the accent, the close label muted.
val UnlockTextColor = colorHighlight
val CloseTextColor: Color = colorTextMuted
