package app.render

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class WrapperComposable private constructor(
    private val kind: Int,
    private val switch: Boolean,
    private val checkedState: Any?,
    private val modifier: U.o_2,
    private val contentState: Any?,
    private val changedBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(
        modifier: U.o_2,
        alignment: U.c_2,
        flag: Boolean,
        content: Q.a_2,
        changed: Int,
    ) : this(1, flag, alignment, modifier, content, changed)

    constructor(
        flag: Boolean,
        state: z0.a_2,
        modifier: U.o_2,
        colors: MutableStateFlagHolder,
        changed: Int,
    ) : this(0, flag, state, modifier, colors, changed)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val bits = I.d_2.c0(changedBits or 1)
                SwitchKt.CheckboxImpl(
                    switch,
                    checkedState as z0.a_2,
                    modifier,
                    contentState as MutableStateFlagHolder,
                    composer,
                    bits,
                )
            }
            else -> {
                val bits = I.d_2.c0(changedBits or 1)
                t.c_2.a(
                    modifier,
                    checkedState as U.c_2,
                    switch,
                    contentState as Q.a_2,
                    composer,
                    bits,
                )
            }
        }
    }
}
