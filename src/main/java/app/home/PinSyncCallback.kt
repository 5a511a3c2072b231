package app.home

import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.ui.MainActivity

/**
 * Three-argument callback bound to [MainActivity].
 *
 * @param activity Activity whose managers receive the events
 * @param actionType 0 = AdRenderer error, any other = apply PIN state from a device sync
 */
class PinSyncCallback(
    private val activity: MainActivity,
    private val actionType: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The argument types depend on actionType: three Strings for 0, otherwise a Boolean, a String
     * and a nullable DeviceSyncState.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (actionType) {
            0 -> {
                // AdRenderer Error Handler
                val sessionId = arg1 as String
                val code = arg2 as String
                val msg = arg3 as String
                activity.adSessionManager.onAdRenderFailed(sessionId, code, msg)
                return Unit
            }
            // Branch 1 and any other value behave the same.
            1 -> {
                // Device sync result
                val enabled = arg1 as Boolean
                val pin = arg2 as String
                // A null sync state leaves the PIN untouched. Only the revision and source are
                // applied.
                val syncState = arg3 as DeviceSyncState?
                syncState?.let { state ->
                    activity.parentalControls.setPinFromSync(state.pinRevision, state.pinSource)
                }
                return Unit
            }
            else -> {
                // Device sync result
                val enabled = arg1 as Boolean
                val pin = arg2 as String
                val syncState = arg3 as DeviceSyncState?
                syncState?.let { state ->
                    activity.parentalControls.setPinFromSync(state.pinRevision, state.pinSource)
                }
                return Unit
            }
        }
    }
}
