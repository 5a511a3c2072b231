package app.render

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentLambda(
    private val defaults: SwitchDefaults,
    private val interactionSource: s.j_2?,
    private val modifier: U.o_2,
    private val colors: SwitchColors,
    private val enabled: Boolean,
    private val size: Long,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        defaults.Thumb(
            interactionSource,
            modifier,
            colors,
            enabled,
            size,
            composer,
            I.d_2.c0(this.changed or 1),
        )
    }
}
