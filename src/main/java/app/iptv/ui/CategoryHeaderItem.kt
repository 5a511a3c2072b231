package app.iptv.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.iptv.ui.actions.CategoryLabel
import app.iptv.ui.actions.ItemClickAction
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category

class CategoryHeaderItem(
    val onClick: Function1<*, *>,
    val state: MutableState<*>,
    val category: Category?,
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The mask tests two bits. The pass is skipped only when, of those two, just 16 is set and
        // composer.skipping is true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 3.dp)
            composer.startReplaceGroup(1829125717)
            val clickChanged = composer.changed(onClick)
            var action = composer.rememberedValue()
            // The action is rebuilt only when onClick changes. state is not compared.
            if (clickChanged || action === Composer.Empty) {
                action = ItemClickAction(onClick, state, 4)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            UiComponents.FocusableButton(
                modifier, action as () -> Unit, null, 0L, 8f, trackedComposableLambda(789718818, CategoryLabel(3, category), composer),
                composer, 221190, 12,
            )
        }
    }
}

/**
 * The tracked composable lambda remembered under [key] in [composer], cast unchecked to the content type the caller
 * needs: a ComposableLambdaImpl implements no Kotlin FunctionN of that arity, so a checked cast throws.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> trackedComposableLambda(key: Int, block: Any, composer: Composer): T =
    composableLambda(composer, key, true, block) as T
