package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.ui.MainActivity

/**
 * Launched by ChannelLaunchTask branch 1 with the activity and a state holder that it reads when it runs. The screen
 * code that builds that branch is not in the repository, and nothing tells what this coroutine did: it does nothing.
 */
class CategoryLoadCoroutine(
    private val activity: MainActivity,
    private val state: MutableState<*>,
) {
    suspend operator fun invoke() {
    }
}
