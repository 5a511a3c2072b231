/*
 * Builds the home screen's top area as a column: a 56 dp bar holding a menu button, logo, title,
 * wide-mode stream type tabs and action buttons, then a second tab row in narrow mode, then an
 * expandable panel. The two MutableState holders are shared: the menu and expand buttons pass them
 * to their action helpers, and expandedState also drives the panel's visibility. A tab shows as
 * selected when its type equals selectedType.
 */
package app.iptv.ui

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.components.FocusableButton
import app.parental.ParentalControlState
import app.render.Text
import app.ui.settings.LabelText
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType
import font.FontWeight

/**
 * Every click is forwarded to a callback or helper, so the caller owns the behavior of navigation,
 * settings, refresh and exit.
 */
@Composable
fun HomeHeader(
    isWide: Boolean,
    category: Category?,
    onLiveSelected: (Category) -> Unit,
    onTypeSelected: (Category) -> Unit,
    onBack: () -> Unit,
    uiState: ParentalControlState,
    onPrimary: () -> Unit,
    onSettings: () -> Unit,
    onRefresh: () -> Unit,
    onExit: () -> Unit,
    expandedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    selectedType: StreamType,
    onStreamTypeSelected: (StreamType) -> Unit,
    syncState: DeviceSyncState
) {
    Column(Modifier.fillMaxWidth()) {
        // Header bar
        Row(
            Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keeps one click lambda across recompositions until category or one of the
            // three callbacks changes; the lambda passes the current category, the callbacks and
            // both state holders to menuClickAction.
            FocusableButton(
                modifier = Modifier.size(36.dp),
                onClick = remember(
                    category,
                    onLiveSelected,
                    onTypeSelected,
                    onBack
                ) { menuClickAction(category, onLiveSelected, onTypeSelected, onBack, expandedState, visibleState) },
                cornerRadius = 18.dp
            ) {
                LabelText("☰", selected = false)
            }
            Spacer(Modifier.width(10.dp))
            // Narrow mode gives the logo and title group weight(1f) so it takes the width left
            // beside the buttons; wide mode keeps it at natural width and lets the weighted Spacer
            // after the tabs push the buttons right instead.
            Row(
                if (isWide) Modifier else Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Round logo badge
                Box(
                    Modifier.size(34.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(UiComponents.colorAccent, Color(0xFF6B5416))))
                        .border(1.dp, UiComponents.colorHighlight, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("EvA", color = UiComponents.colorBackground, fontSize = 11.sp, fontWeight = FontWeight.Black)
                }
                // The title column uses the same split, so in narrow mode a long title is cut with
                // an ellipsis on one line instead of widening the group.
                Column(if (isWide) Modifier else Modifier.weight(1f)) {
                    Text(
                        "EvA IPTV", color = UiComponents.colorHighlight, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    Text(
                        "Private Streaming Sanctuary", color = UiComponents.colorPale, fontSize = 9.sp,
                        letterSpacing = 0.3.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }

            // Stream type tabs (wide mode)
            if (isWide) {
                Spacer(Modifier.width(28.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf(
                        Pair(StreamType.LIVE, "Live Broadcasts"),
                        Pair(StreamType.VOD, "Blockbuster Movies"),
                        Pair(StreamType.SERIES, "Web Series & Dramas")
                    ).forEach { (type, label) ->
                        val isSelected = selectedType == type
                        // Keyed on the callback and type, so each tab keeps its own lambda; this
                        // row passes 0 to streamTypeAction where the narrow row passes 1.
                        FocusableButton(
                            onClick = remember(onStreamTypeSelected, type) { streamTypeAction(onStreamTypeSelected, type, 0) },
                            cornerRadius = 8.dp
                        ) {
                            LabelText(label, selected = isSelected)
                        }
                    }
                }
            }
            // In wide mode a weight(1f) Spacer absorbs all leftover width so the action buttons
            // sit at the right edge; narrow mode needs only a fixed 6 dp gap because the logo
            // group already holds the weight.
            if (isWide) Spacer(Modifier.weight(1f)) else Spacer(Modifier.width(6.dp))

            // Right-side action buttons
            if (uiState.isCustomPinSet) {
                // This button is shown only when isCustomPinSet is true. Its trailing Spacer sits in
                // the same branch, so no gap is left when it is hidden.
                FocusableButton(
                    modifier = Modifier.size(36.dp),
                    onClick = onPrimary,
                    backgroundColor = Color(0xFFF59E0B),
                    cornerRadius = 18.dp
                ) { LabelText("+", selected = false) }
                Spacer(Modifier.width(6.dp))
            }
            // Only onTypeSelected keys this remember; the lambda passes both state holders and the
            // constant 1 to expandToggleAction.
            FocusableButton(
                modifier = Modifier.size(36.dp),
                onClick = remember(onTypeSelected) { expandToggleAction(onTypeSelected, expandedState, visibleState, 1) },
                cornerRadius = 18.dp
            ) {
                // It is given expandedState, the same holder that controls the panel at the
                // bottom.
                ExpandToggleIcon(expandedState)
            }
            Spacer(Modifier.width(8.dp))
            // Only the height is fixed, so this button widens to fit whatever SyncStatusLabel
            // shows for syncState.
            FocusableButton(modifier = Modifier.height(36.dp), onClick = onSettings, cornerRadius = 18.dp) {
                SyncStatusLabel(syncState)
            }
            Spacer(Modifier.width(8.dp))
            FocusableButton(modifier = Modifier.size(36.dp), onClick = onRefresh, cornerRadius = 18.dp) { LabelText("⟳", selected = false) }
            Spacer(Modifier.width(8.dp))
            FocusableButton(modifier = Modifier.size(36.dp), onClick = onExit, cornerRadius = 18.dp) { LabelText("✕", selected = false) }
        }

        // Stream type tabs (narrow mode)
        if (!isWide) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // With weight(1f) on each tab, the three tabs share the row width equally; for a
                // 400 dp row, 400 minus 32 dp padding minus two 8 dp gaps leaves 352 dp, so each
                // tab is about 117 dp wide.
                listOf(
                    Pair(StreamType.LIVE, "Live TV"),
                    Pair(StreamType.VOD, "Movies (VOD)"),
                    Pair(StreamType.SERIES, "Web Series")
                ).forEach { (type, label) ->
                    val isSelected = selectedType == type
                    FocusableButton(
                        modifier = Modifier.weight(1f).height(34.dp),
                        onClick = remember(onStreamTypeSelected, type) { streamTypeAction(onStreamTypeSelected, type, 1) },
                        cornerRadius = 8.dp
                    ) {
                        LabelText(label, selected = isSelected)
                    }
                }
            }
        }

        // Type expansion panel
        androidx.compose.animation.AnimatedVisibility(visible = expandedState.value) {
            ExpansionPanelContent(onTypeSelected, visibleState, 0)
        }
    }
}
