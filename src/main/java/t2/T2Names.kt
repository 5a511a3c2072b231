package t2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Leftover names of compose-ui-unit used by the first commit's compiled code, pointed at the real members.

/** The R8-merged class (TextUnitKt among others). */
object w_2 {
    /** TextUnitKt.getSp(Int). */
    @JvmStatic
    fun A(value: Int): TextUnit = value.sp

    /**
     * The PLAYER screen under its compiled parameter list (title, subtitle, isEnabled, onBack, onPlayPause, onSeek,
     * onNext, onPrevious, showControls, showProgress, isLive, statusText); PlayerScreenContent is its restart lambda.
     * It draws the app's PLAYER screen, PlayerHost (app.home.playerScreenBody), which reads its channel, titles and
     * handlers from the PlayerHostState app.home.PlayerScreen provides, so the arguments are only handed to the
     * restart lambda.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(
        title: String?, subtitle: String?, isEnabled: Boolean, onBack: Function3<*, *, *, *>?, onPlayPause: Function0<*>?,
        onSeek: Function1<*, *>?, onNext: Function0<*>?, onPrevious: Function1<*, *>?, showControls: Boolean,
        showProgress: Boolean, isLive: Boolean, statusText: String?, composer: Composer, changed: Int, changed1: Int,
    ) {
        val restart = composer.startRestartGroup(-1_531_902_371)
        (app.home.playerScreenBody as (Composer, Int) -> Unit)(restart, 1)
        restart.endRestartGroup()?.updateScope(
            app.iptv.ui.PlayerScreenContent(
                title, subtitle, isEnabled, onBack, onPlayPause, onSeek, onNext, onPrevious, showControls, showProgress,
                isLive, statusText, changed, changed1
            ) as (Composer, Int) -> Unit
        )
    }
}

/** BorderStrokeKt.BorderStroke(width.dp, color). */
fun w_2.a(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
