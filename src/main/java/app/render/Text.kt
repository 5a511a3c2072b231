package app.render

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import font.FontWeight

/** material3 Text taking the app's FontWeight. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize,
    fontWeight = fontWeight?.let { androidx.compose.ui.text.font.FontWeight(it.weight) },
    letterSpacing = letterSpacing, overflow = overflow, maxLines = maxLines, lineHeight = lineHeight
)

/** material3 OutlinedTextField: the referral panel's friend's-code field. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false
) = androidx.compose.material3.OutlinedTextField(value, onValueChange, modifier, placeholder = placeholder, singleLine = singleLine)

/** material3 Surface. */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    color: Color = Color.Transparent,
    border: BorderStroke? = null,
    shadowElevation: androidx.compose.ui.unit.Dp = 0.dp,
    content: @Composable () -> Unit
) = androidx.compose.material3.Surface(modifier, shape, color, shadowElevation = shadowElevation, border = border, content = content)
