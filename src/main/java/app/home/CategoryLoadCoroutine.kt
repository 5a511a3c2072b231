package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.ui.MainActivity

/**
 * Launched by ChannelLaunchTask branch 1 with the activity and a state holder that it reads when it runs. No screen
 * builds that branch, and this coroutine does nothing.
 */
class CategoryLoadCoroutine(
    private val activity: MainActivity,
    private val state: MutableState<*>,
) {
    suspend operator fun invoke() {
    }
}
