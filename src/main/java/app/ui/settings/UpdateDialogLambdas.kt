/*
 * Draws the contents of the update dialog and of a few navigation labels. Each of the six shared
 * instances in the companion carries a fixed index, and invoke switches on it to emit one piece: a
 * red warning row, three black button captions, or two dim labels. The instances hold no other
 * state, so one can be reused wherever its content is needed.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Composable content for the update dialog and the navigation labels; [index] picks which one. */
class UpdateDialogLambdas(val index: Int) {
    /**
     * Indices run 0 to 5 in declaration order, and callers use these instances rather than
     * building new ones.
     */
    companion object {
        @JvmField
        val dialog = UpdateDialogLambdas(0)
        @JvmField
        val cancelButton = UpdateDialogLambdas(1)
        @JvmField
        val updateButton = UpdateDialogLambdas(2)
        val okButton = UpdateDialogLambdas(3)
        val backButton = UpdateDialogLambdas(4)
        val menuButton = UpdateDialogLambdas(5)
    }

    @Composable operator fun invoke() {
        // Index 5 and any index outside 0 to 4 both fall to the MENU label.
        when (index) {
            // 0: Warning row shown while updating
            0 -> {
                Row(
                    modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 30 dp red circle clipped from a square, with the shield symbol centred in
                    // it.
                    Box(modifier = Modifier.size(30.dp).clip(CircleShape).background(Color(0xFFEF4444)), contentAlignment = Alignment.Center) {
                        Text(text = "🛡", fontSize = 14.sp)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Stacks the heading and the explanation, with the lighter red 10.5 sp body
                    // using a 14 sp line height.
                    Column {
                        Text(
                            text = "Don't Close The App", color = Color(0xFFEF4444), fontSize = 12.sp, fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Keep the app open and connected to the internet while updating.", color = Color(0xFFFCA5A5), fontSize = 10.5.sp, lineHeight = 14.sp
                        )
                    }
                }
            }

            // 1: Label "ⓧ Cancel Download"
            1 -> {
                // The Box centres the caption within whatever constraints the caller passes in.
                Box(contentAlignment = Alignment.Center) {
                    Text(text = "ⓧ  Cancel Download", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
                }
            }

            // 2: Label "📥 Update Now (Download)"
            2 -> {
                Box(contentAlignment = Alignment.Center) {
                    Text(text = "📥  Update Now (Download)", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
                }
            }

            // 3: Label "OK"
            3 -> {
                // OK uses 13 sp at normal weight, smaller and lighter than the two ExtraBold
                // update captions.
                Box(contentAlignment = Alignment.Center) {
                    Text(text = "OK", color = Color.Black, fontSize = 13.sp)
                }
            }

            // 4: Label "BACK"
            4 -> {
                // BACK and MENU share the same 6 dp padding and dim 11 sp style, so they read as a
                // matching pair.
                Box(modifier = Modifier.padding(6.dp), contentAlignment = Alignment.Center) {
                    Text(text = "BACK", color = UiComponents.colorDim, fontSize = 11.sp)
                }
            }

            // 5: Label "MENU"
            else -> {
                Box(modifier = Modifier.padding(6.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = "MENU", color = UiComponents.colorDim, fontSize = 11.sp
                    )
                }
            }
        }
    }
}
