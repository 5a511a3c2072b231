package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Fill of the update dialog's secondary buttons ("Remind me later", "Visit official site"). */
val SecondaryButtonColor = Color(0xFF262D3D)

/** A filled button of the update dialog: dark text on white, light text on the secondary colour. */
@Composable
fun UpdateButton(modifier: Modifier, onClick: () -> Unit, color: Color, cornerRadius: Dp, content: @Composable RowScope.() -> Unit) =
    Button(
        onClick, modifier, shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = if (color == Color.White) Color.Black else Color.White),
        content = content
    )

/** Label of AboutScreen's OutlinedActionButton. */
val outlinedActionButtonContent: @Composable RowScope.() -> Unit = { Text("Visit official site") }
