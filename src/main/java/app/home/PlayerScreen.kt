package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf

/** The PlayerHostState of the PLAYER screen drawPlayerScreen draws. */
val LocalPlayerHost = staticCompositionLocalOf<PlayerHostState?> { null }

/**
 * The PLAYER screen through drawPlayerScreen (restarted by PlayerScreenContent). PlayerHost takes its
 * channel, titles and handlers from the host, so none of drawPlayerScreen's parameters carries a value.
 */
@Composable
fun PlayerScreen(host: PlayerHostState) = CompositionLocalProvider(LocalPlayerHost provides host) {
    drawPlayerScreen(null, null, false, null, null, null, null, null, false, false, false, null, currentComposer, 0, 0)
}

/** What drawPlayerScreen draws: PlayerHost of the host PlayerScreen provides. */
val playerScreenBody: @Composable () -> Unit = {
    LocalPlayerHost.current?.let { it.activity.PlayerHost(it) }
}

/**
 * The PLAYER screen with an explicit composer (title, subtitle, isEnabled, onBack, onPlayPause, onSeek, onNext,
 * onPrevious, showControls, showProgress, isLive, statusText); PlayerScreenContent is its restart lambda. It draws
 * [playerScreenBody], which reads its channel, titles and handlers from the PlayerHostState [PlayerScreen] provides,
 * so the arguments are only handed to the restart lambda.
 */
@Suppress("UNCHECKED_CAST")
fun drawPlayerScreen(
    title: String?, subtitle: String?, isEnabled: Boolean, onBack: Function3<*, *, *, *>?, onPlayPause: Function0<*>?,
    onSeek: Function1<*, *>?, onNext: Function0<*>?, onPrevious: Function1<*, *>?, showControls: Boolean,
    showProgress: Boolean, isLive: Boolean, statusText: String?, composer: Composer, changed: Int, changed1: Int,
) {
    val restart = composer.startRestartGroup(-1_531_902_371)
    (playerScreenBody as (Composer, Int) -> Unit)(restart, 1)
    restart.endRestartGroup()?.updateScope(
        app.iptv.ui.PlayerScreenContent(
            title, subtitle, isEnabled, onBack, onPlayPause, onSeek, onNext, onPrevious, showControls, showProgress,
            isLive, statusText, changed, changed1
        ) as (Composer, Int) -> Unit
    )
}
