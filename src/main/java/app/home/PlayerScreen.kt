package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf

/** The PlayerHostState of the PLAYER screen t2.w_2.c draws. */
val LocalPlayerHost = staticCompositionLocalOf<PlayerHostState?> { null }

/**
 * The PLAYER screen through t2.w_2.c (restarted by PlayerScreenContent). PlayerHost takes its
 * channel, titles and handlers from the host, so none of t2.w_2.c's parameters carries a value.
 */
@Composable
fun PlayerScreen(host: PlayerHostState) = CompositionLocalProvider(LocalPlayerHost provides host) {
    t2.w_2.c(null, null, false, null, null, null, null, null, false, false, false, null, currentComposer, 0, 0)
}

/** What t2.w_2.c draws: PlayerHost of the host PlayerScreen provides. */
val playerScreenBody: @Composable () -> Unit = {
    LocalPlayerHost.current?.let { it.activity.PlayerHost(it) }
}
