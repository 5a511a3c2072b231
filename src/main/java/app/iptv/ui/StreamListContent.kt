/*
 * Renders one row of a lazy stream list, and which row depends on kind: 0 is a search field, 1 is
 * a category header with a count, 2 is an error panel with retry, and any other value is a
 * centered button. The untyped data and extra fields are cast inside each branch. The same two
 * fields therefore carry different types per kind, and a mismatched pair fails only when the row
 * is composed. Both query edits and button presses write into caller-owned state objects passed
 * through these fields.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.components.FocusableButton
import app.parental.HttpClientInitializer
import app.ui.settings.PlaylistPanelContent
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import java.util.Locale

/**
 * Expected payloads: kind 0 takes a (String) -> Unit in data and a MutableState<String> in extra;
 * kind 1 takes a Category? and a List; kind 2 takes a String? and a () -> Unit; any other kind
 * takes a MutableIntState and a List<Channel>.
 */
class StreamListContent(
    val data: Any?,
    val extra: Any?,
    val kind: Int,
) {
    /**
     * The generic casts below are unchecked, so only the raw type (MutableState, List, Function)
     * is verified at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any kind other than 0, 1 or 2, including negative values, falls to the button branch.
        when (kind) {
            0 -> {
                // search field inside a full-width box
                Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // A null extra here throws, because the cast target is non-null; the field shows
                // whatever this state holds.
                val state = extra as MutableState<String>
                val query = state.value
                val fieldModifier = Modifier.fillMaxWidth().height(52.dp)
                val searchBarBorder = UiComponents.colorSecondary
                val unfocusedBorder = UiComponents.colorMuted
                val textFieldColors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = searchBarBorder, unfocusedBorderColor = unfocusedBorder,
                    cursorColor = UiComponents.colorHighlight,
                )
                // onQueryChange gets each edit only after the shared state has already been
                // updated.
                val onQueryChange = data as (String) -> Unit
                // The field's handler sets the query state, then passes the text on. It is
                // rebuilt only when onQueryChange or the state differ, so the text field receives
                // the same callback instance across calls.
                val onQueryRef = remember(onQueryChange, state) { { q: String -> state.value = q; onQueryChange(q) } }
                OutlinedTextField(
                    query, onQueryRef, fieldModifier,
                    placeholder = {
                        Text("Search 50,000+ live channels, movies & series...", color = UiComponents.colorPale, fontSize = 12.sp)
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(23),
                    colors = textFieldColors,
                )
                }
            }
            1 -> {
                // header row: category title and stream count
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                // A null data value is allowed and produces the "ALL STREAMS" title; a category
                // named "News" shows as "NEWS".
                val selectedCategory = data as Category?
                val name = selectedCategory?.name?.uppercase(Locale.ROOT) ?: "ALL STREAMS"
                // Locale.ROOT keeps uppercasing independent of the device locale.
                Text(name, color = UiComponents.colorHighlight, fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                val items = extra as List<*>
                // The count is the raw list size, so a list of 3 items reads "3 Available"
                // whatever the elements are.
                Text("${items.size} Available", color = UiComponents.colorPale, fontSize = 11.sp)
                }
            }
            2 -> {
                // The sync error (or no channels) panel of PlaylistPanelContent variant 1 with its retry button.
                Surface(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    RoundedCornerShape(14.dp),
                    Color(0xFF231317),
                    border = BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha = 0.7f))
                ) {
                    // The panel is built from the nullable message and the retry callback, then
                    // invoked inside the current composition.
                    PlaylistPanelContent(data as String?, extra as () -> Unit, 1)(currentComposer, 0)
                }
            }
            else -> {
                val modifier = Modifier.fillMaxWidth()
                // This one value sets both the box's vertical padding and the button's corner
                // radius.
                val verticalPadding = 10.dp
                Box(modifier.padding(horizontal = 16.dp, vertical = verticalPadding), Alignment.Center) {
                val buttonModifier = Modifier.width(240.dp).height(44.dp)
                // The same MutableIntState goes both to the press handler and to the card content.
                val pressedState = data as MutableIntState
                // The handler is rebuilt only when pressedState changes.
                val actionCallback = remember(pressedState) { HttpClientInitializer(2, pressedState) } as () -> Unit
                FocusableButton(
                    buttonModifier,
                    actionCallback,
                    cornerRadius = verticalPadding,
                    content = { CategoryCardContent(extra as List<Channel>, pressedState)(this, it) }
                )
                }
            }
        }
    }

}
