package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import app.category.ConstantProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel

/**
 * The categories HOME's panel shows: [categories] through the parental filter (StateUpdater -> CategoryFilter:
 * hidden and adult ones left out unless the session is unlocked, each one's lock recomputed), again whenever
 * either changes.
 */
@Composable
fun shownCategories(categories: List<Category>, parental: ParentalControlState): List<Category> {
    val shown = remember { mutableStateOf<List<Category>>(emptyList()) }
    LaunchedEffect(categories, parental) {
        StateUpdater(shown, mutableStateOf(categories), mutableStateOf(parental)).update()
    }
    return shown.value
}

/** The channel playing (or last played), which HOME's premiere card (CurrentChannelHeader) features; null: none yet. */
@Suppress("UNCHECKED_CAST")
val LocalCurrentChannel = compositionLocalOf<Channel?>(defaultFactory = ConstantProvider.nullProvider as () -> Channel?)
