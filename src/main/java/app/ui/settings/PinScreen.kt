/*
 * Renders a PIN entry card that keeps no state of its own: the caller passes in the entered
 * digits, the confirmation stage, the error text and the block, default and admin flags, and it
 * receives key presses through onDigit and the confirm press through onConfirm. Top to bottom, the
 * card shows a title, a prompt, at most one status banner, four dots driven by the length of
 * enteredPin, an optional error line, a 4x3 keypad and a confirm button. The caller's
 * focusRequester is attached to the first keypad key, so the caller can move focus onto the
 * keypad.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** PIN entry card with dot indicators, status line and keypad. */
@Composable
fun PinScreen(
    label: String,
    pinSet: Boolean,
    prompt: String,
    blocked: Boolean,
    usingDefault: Boolean,
    pinSource: String,
    pinValue: String,
    enteredPin: String,
    confirmPin: String?,
    error: String?,
    onDigit: (String) -> Unit,
    onConfirm: () -> Unit,
    focusRequester: FocusRequester,
) {
    Surface(
        modifier = Modifier.widthIn(max = 380.dp).fillMaxWidth(0.9f),
        shape = RoundedCornerShape(20.dp),
        color = AppColors.White,
        shadowElevation = 24.dp,
        border = BorderStroke(1.5.dp, AppColors.DarkBlue.copy(alpha = 0.7f)),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "🔐 $label",
                color = AppColors.DarkBlue,
                fontSize = 17.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(4.dp))
            // The confirmation prompt appears only when pinSet is true and confirmPin is non-null.
            // For example, pinSet false with confirmPin "1234" still shows the caller's prompt.
            Text(
                if (pinSet && confirmPin != null) "Confirm your 4-digit PIN" else prompt,
                fontSize = 12.sp, color = AppColors.Subtitle, textAlign = TextAlign.Center,
            )

            // The banners are exclusive and checked in order, so blocked hides both other banners.
            // The default banner needs all four conditions: usingDefault true, pinSource
            // "default", pinValue "0000" and pinSet false. When no branch matches, neither the
            // banner nor its 6dp spacer is drawn.
            if (blocked) {
                Spacer(Modifier.height(6.dp))
                StatusBox("🔒 PIN BLOCKED BY ADMIN", active = false)
            } else if (usingDefault && pinSource == "default" && pinValue == "0000" && !pinSet) {
                Spacer(Modifier.height(6.dp))
                StatusBox("DEFAULT PIN: 0000", active = true)
            } else if (pinSource == "admin") {
                Spacer(Modifier.height(6.dp))
                StatusBox("ADMIN-MANAGED PIN ACTIVE", active = true)
            }

            Spacer(Modifier.height(14.dp))

            // Dots
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Exactly four dots are always drawn, and dot i is filled when i is less than the
                // entered length. With enteredPin "12", dots 0 and 1 are filled. A string longer
                // than four fills all four dots and is neither trimmed nor rejected here.
                for (i in 0 until 4) {
                    val filled = i < enteredPin.length
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .clip(RoundedCornerShape(50))
                            .background(if (filled) AppColors.DarkBlue else AppColors.DotEmpty)
                            .border(1.5.dp, AppColors.DarkBlue, RoundedCornerShape(50)),
                    )
                }
            }

            // The error line is hidden for both null and blank text, and the null check lets error
            // be passed straight to Text.
            if (!error.isNullOrBlank()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    error,
                    fontSize = 11.sp,
                    color = Color(0xFFFCA5A5),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(14.dp))

            // Keypad
            val keys = listOf(
                listOf("1", "2", "3"),
                listOf("4", "5", "6"),
                listOf("7", "8", "9"),
                listOf("CLR", "0", "⌫"),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The row index r and the column index c are used only to choose which key
                // receives the focus requester.
                keys.forEachIndexed { r, row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        row.forEachIndexed { c, key ->
                            val focusable = (r == 0 && c == 0) // first key receives focus
                            // Each key uses weight(1f), so the three keys in a row split its full
                            // width equally.
                            FocusableButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(46.dp)
                                    .let { if (focusable) it.focusRequester(focusRequester) else it },
                                onClick = { onDigit(key) },
                                focusColor = AppColors.DarkBlue,
                                cornerRadius = 10.dp,
                            ) {
                                Box(contentAlignment = Alignment.Center) {
                                    Text(key, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = AppColors.DarkBlue)
                                }
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(14.dp))
            // Confirm calls onConfirm with no argument and does not check the PIN length here, so
            // any validation is left to the caller.
            FocusableButton(
                modifier = Modifier.fillMaxWidth().height(42.dp),
                onClick = onConfirm,
                focusColor = AppColors.DarkBlue,
                cornerRadius = 10.dp,
            ) {
                Text("CONFIRM")
            }
        }
    }
}
