package app.render

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ComposeContentLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val callback: Function<*>,
    private val modifier: U.o_2,
    private val enabled: Boolean,
    private val stateContainer: Any?,
    private val source: s.j_2?,
    private val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(
        checked: Boolean,
        callback: (Boolean) -> Unit,
        modifier: U.o_2,
        enabled: Boolean,
        state: MutableStateFlagHolder,
        interactionSource: s.j_2?,
        changed: Int,
    ) : this(0, checked, callback, modifier, enabled, state, interactionSource, changed)

    constructor(
        checked: Boolean,
        modifier: U.o_2,
        content: Function2<Composer, Int, Unit>,
        enabled: Boolean,
        state: StateFlagHolder,
        interactionSource: s.j_2?,
        changed: Int,
    ) : this(1, checked, content, modifier, enabled, state, interactionSource, changed)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val bits = I.d_2.c0(changedBits or 1)
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = callback as (Boolean) -> Unit
                SwitchKt.Checkbox(
                    flag,
                    onCheckedChange,
                    modifier,
                    enabled,
                    stateContainer as MutableStateFlagHolder,
                    source,
                    composer,
                    bits,
                )
            }
            else -> {
                val bits = I.d_2.c0(changedBits or 1)
                @Suppress("UNCHECKED_CAST")
                val content = callback as Function2<Composer, Int, Unit>
                androidx.compose.material3.a_2.a(
                    flag,
                    modifier,
                    content,
                    enabled,
                    stateContainer as StateFlagHolder,
                    source,
                    composer,
                    bits,
                )
            }
        }
    }
}
