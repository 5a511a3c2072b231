/*
 * Gives the category panel's colours short local names and supplies the small fixed texts that its
 * search field, row buttons and clear card draw. Each colour is read from the settings palette
 * once, when this file's values are first used.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.colorHighlight
import app.ui.settings.colorOutline
import app.ui.settings.colorSurface
import app.ui.settings.colorText
import app.ui.settings.colorTextMuted
import app.ui.settings.colorWarm
import com.selsatec.iptv.core.domain.model.Category

// The category panel's (CategoriesSection, CategorySearchPanel, CategoryItemContent) colours and labels.

val TextPrimary = colorText
val SurfaceColor = colorSurface
/**
 * CategorySearchPanel uses AccentColor as the search field's focused border and BorderColor as its
 * unfocused border. SurfaceColor fills the field in both states.
 */
val AccentColor = colorWarm
val BorderColor = colorOutline

@Composable
fun SearchPlaceholder() = Text("Search categories...", color = colorTextMuted, fontSize = 13.sp)

/**
 * A protected category shows the closed lock, and any other category shows the open one.
 */
@Composable
fun LockToggleLabel(isProtected: Boolean) = Text(if (isProtected) "🔒" else "🔓", fontSize = 13.sp)

@Composable
fun DeleteLabel() = Text("🗑", fontSize = 13.sp)

/** The category bar's clear card: back to all streams. */
val clearCategoryContent: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Text(
        "SHOW ALL ✕",
        Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        color = if (focused) colorHighlight else Color(0xFFE6D9B8),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}
