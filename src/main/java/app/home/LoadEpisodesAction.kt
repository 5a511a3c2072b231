/*
 * Fetches the episodes of one series channel and reports the outcome through three state holders.
 * With no stored session, it uses fixed demo credentials and a fixed server. Once the fetch
 * returns, it clears the loading flag. It then sets either the episode list or an error message,
 * but not both.
 */
package app.home

import androidx.compose.runtime.MutableState

class LoadEpisodesAction(
    private val activity: com.selsatec.iptv.ui.MainActivity,
    private val channel: com.selsatec.iptv.core.domain.model.Channel,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<in String?>,
    private val episodesState: MutableState<in List<com.selsatec.iptv.core.domain.model.Episode>>
) {
    /**
     * Lets the action be called like a function, with the same effect as load.
     */
    suspend operator fun invoke() = load()

    suspend fun load() {
        val activeSession = activity.sessionStore.getSession()
            ?: com.selsatec.iptv.core.domain.model.UserSession(
                authMode = com.selsatec.iptv.core.domain.model.AuthMode.FREE_MODE,
                username = "demo_user",
                password = "PASSWORD_PLACEHOLDER",
                serverUrl = "https://portal.example"
            )
        // Each field falls back on its own, so a session with only a blank password still uses its
        // own username and server.
        val result = activity.iptvRepository.fetchStreamInfo(
            activeSession.username?.takeIf { it.isNotBlank() } ?: "demo_user",
            activeSession.password?.takeIf { it.isNotBlank() } ?: "PASSWORD_PLACEHOLDER",
            activeSession.serverUrl?.takeIf { it.isNotBlank() } ?: "https://portal.example",
            channel.streamId
        )
        // Cleared before branching, so loading ends false on success, on an empty list and on
        // failure.
        loadingState.value = false
        result.fold(
            onSuccess = { fetchedEpisodes ->
                val list = fetchedEpisodes.episodes()
                if (list.isEmpty()) {
                    // An empty result is reported as an error, and episodesState keeps whatever it
                    // held before.
                    errorState.value = "No episodes available for this series yet."
                } else {
                    episodesState.value = list
                }
            },
            onFailure = { error ->
                errorState.value = error.message ?: "Failed to load episodes."
            }
        )
    }
}
