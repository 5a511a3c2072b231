/*
 * Wraps a single ExoPlayer for stream playback and publishes its state through two StateFlows:
 * playbackStateFlow carries loading, tracks, quality and settings, and progressFlow carries the
 * position, which a main-thread coroutine polls every 500 ms. createPlayer builds the player with
 * load control derived from bufferPreset and lowLatency, an OkHttp-backed data source and a
 * listener. loadUrl then resets the published state, reapplies audio settings through
 * configurePlayer, and prepares a media source chosen from the URL. An optional LoudnessEnhancer
 * is bound to the player's audio session and recreated when that session changes. Changing the
 * decoder mode tears the player down, rebuilds it, and reloads the last URL at the old position.
 */
package app.playback

import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.DecoderMode
import com.selsatec.iptv.core.domain.model.PlaybackProgress
import com.selsatec.iptv.core.domain.model.PlaybackState
import com.selsatec.iptv.core.domain.model.SubtitleTrackInfo
import com.selsatec.iptv.core.domain.model.VideoTrackInfo
import com.selsatec.iptv.ui.MainActivity
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * lowLatency and boostEnabled are fixed for the instance's lifetime. createPlayer runs in init, so
 * a player exists as soon as construction returns. release stops the progress loop and frees the
 * player and enhancer.
 */
class PlayerManager(
    private val activity: MainActivity,
    private val okHttpClient: OkHttpClient,
    private val lowLatency: Boolean,
    val boostEnabled: Boolean
) {
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, and the main dispatcher runs
     * the progress loop on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Every update copies the current value, so fields not named in an update keep what they had.
     */
    val playbackState = MutableStateFlow(PlaybackState())
    val playbackStateFlow: MutableStateFlow<PlaybackState> = playbackState
    // The track actions name the same flow _playbackState.
    val _playbackState: MutableStateFlow<PlaybackState> get() = playbackState

    val progressState = MutableStateFlow(PlaybackProgress())
    val progressFlow: StateFlow<PlaybackProgress> = progressState.asStateFlow()

    @JvmField
    var player: ExoPlayer? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Audio session the current enhancer is bound to; 0 means none, and release resets it to 0.
     */
    private var boostSessionId: Int = 0
    private var progressJob: Job? = null
    var currentUrl: String = ""
    var decoderMode: DecoderMode = DecoderMode.AUTO
        private set
    var bufferPreset: BufferPreset = BufferPreset.BALANCED
    /**
     * Only 125, 150 and 200 map to a nonzero gain in applyLoudnessBoost, so any other value
     * switches the enhancer off.
     */
    var boostLevel: Int = 125
    /**
     * When true, track selection is capped at two audio channels.
     */
    var downmixStereo: Boolean = true

    init {
        createPlayer()
    }

    /**
     * Binds a LoudnessEnhancer to the given audio session and sets its gain from boostLevel. It
     * does nothing when boost is off or the session is unset or not positive. A new enhancer is
     * created only when none exists or the session has changed, and the old one is released first.
     * Any exception, including one from the effect constructor, is logged rather than thrown.
     */
    fun applyLoudnessBoost(sessionId: Int) {
        if (!boostEnabled || sessionId == C.AUDIO_SESSION_ID_UNSET || sessionId <= 0) {
            return
        }
        runCatching {
            if (loudnessEnhancer == null || boostSessionId != sessionId) {
                // Errors from releasing the old effect are swallowed, so they can't stop a new one
                // from being created.
                runCatching { loudnessEnhancer?.release() }
                loudnessEnhancer = LoudnessEnhancer(sessionId)
                boostSessionId = sessionId
            }
            // setTargetGain takes millibels, so boostLevel 150 gives 850 mB, which is 8.5 dB, and
            // enables the effect. A level of 100 gives 0 and disables it.
            val gain = when (boostLevel) {
                125 -> 450
                150 -> 850
                200 -> 1350
                else -> 0
            }
            loudnessEnhancer?.setTargetGain(gain)
            loudnessEnhancer?.enabled = gain > 0
        }.onFailure {
            com.selsatec.iptv.core.logging.CrashTelemetryLogger.logInfo("AUDIO_BOOST_WARN", "LoudnessEnhancer unavailable: ${it.message}")
        }
    }

    /**
     * Reapplies audio attributes, volume, channel limits and the loudness boost to a player. With
     * clearAudioOverride true, any manual audio track choice is dropped, so a new stream starts
     * from automatic selection. play passes false to keep the user's choice.
     */
    private fun configurePlayer(target: ExoPlayer, clearAudioOverride: Boolean) {
        if (boostEnabled) {
            val audioAttrs = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build()
            // Passing true makes the player handle audio focus for this media usage.
            target.setAudioAttributes(audioAttrs, true)
            target.setDeviceMuted(false)
            // A stored volume below 0.2 is raised, for example 0.05 becomes 0.2, and anything
            // above 1.0 is lowered to 1.0.
            target.volume = playbackState.value.volume.coerceIn(0.2f, 1.0f)
        }

        // Audio is re-enabled explicitly in case an earlier selection disabled the whole type.
        val selectorBuilder = target.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
        if (clearAudioOverride) {
            selectorBuilder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        }
        if (downmixStereo) {
            selectorBuilder.setMaxAudioChannelCount(2)
        } else {
            // Int.MAX_VALUE removes the cap, so multichannel tracks such as 5.1 can be selected.
            selectorBuilder.setMaxAudioChannelCount(Int.MAX_VALUE)
        }
        target.trackSelectionParameters = selectorBuilder.build()

        // The session can be unset before audio starts, so the boost is applied only once a valid
        // id exists.
        val sessionId = target.audioSessionId
        if (sessionId != C.AUDIO_SESSION_ID_UNSET && sessionId > 0) {
            applyLoudnessBoost(sessionId)
        }
    }

    // Rebuilds the video, audio and subtitle track lists from the player's current tracks
    fun updateTracks() {
        // Does nothing without a player. Each entry keeps its group index and its index within the
        // group, so a later selection can be mapped back to the same track in currentTracks.
        val exo = player ?: return
        val currentTracks = exo.currentTracks
        val videoTracks = ArrayList<VideoTrackInfo>()
        val audioTracks = ArrayList<AudioTrackInfo>()
        val subtitleTracks = ArrayList<SubtitleTrackInfo>()

        // Groups whose type is not audio, video or text are skipped.
        currentTracks.groups.forEachIndexed { groupIndex, group ->
            when (group.type) {
                C.TRACK_TYPE_AUDIO -> {
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        val selected = group.isTrackSelected(trackIndex)
                        // Blank codes and "und" count as missing. A known code becomes its English
                        // name, for example "de" becomes "German". A missing language falls back
                        // to a numbered name, so the third such track is "Audio Track 3".
                        val displayLanguage = format.language
                            ?.takeUnless { it.isBlank() || it == "und" }
                            ?.let { language ->
                                try {
                                    Locale(language).getDisplayLanguage(Locale.ENGLISH).replaceFirstChar { it.uppercase() }
                                } catch (e: Exception) {
                                    language.uppercase()
                                }
                            }
                            ?: "Audio Track ${audioTracks.size + 1}"

                        // "eac3" also contains "ac3", so it is checked first
                        val codec = when {
                            format.sampleMimeType?.contains("eac3", ignoreCase = true) == true -> "EAC3"
                            format.sampleMimeType?.contains("ac3", ignoreCase = true) == true -> "AC3"
                            format.sampleMimeType?.contains("mp4a", ignoreCase = true) == true -> "AAC"
                            format.sampleMimeType?.contains("mpeg", ignoreCase = true) == true -> "MP2/MP3"
                            format.sampleMimeType?.contains("opus", ignoreCase = true) == true -> "OPUS"
                            else -> format.sampleMimeType?.let { it.substringAfter("/").uppercase() } ?: ""
                        }

                        val channelCount = format.channelCount
                        // Six or more channels are all labelled 5.1 Surround, so 8 channels show
                        // that way too. Counts of 3 to 5 show as a number, and 2 or an unknown
                        // count such as -1 fall through to Stereo.
                        val channels = when {
                            channelCount >= 6 -> "5.1 Surround"
                            channelCount > 2 -> "${channelCount}ch"
                            channelCount == 1 -> "Mono"
                            else -> "Stereo"
                        }

                        // Example: with no label, language "fr" and AAC stereo, the title is
                        // "French (AAC • Stereo)".
                        val name = format.label?.takeUnless { it.isBlank() } ?: displayLanguage
                        val details = listOf(codec, channels)
                            .filter { !it.isBlank() }
                            .joinToString(" \u2022 ")
                        val title = if (!details.isBlank()) "$name ($details)" else name

                        audioTracks.add(
                            AudioTrackInfo(
                                groupIndex,
                                trackIndex,
                                format.language,
                                title,
                                format.sampleMimeType,
                                format.channelCount,
                                selected
                            )
                        )
                    }
                }
                C.TRACK_TYPE_VIDEO -> {
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        val selected = group.isTrackSelected(trackIndex)
                        val height = format.height
                        // Only the height is checked, so a 1920x800 track is labelled 720p HD.
                        val label = when {
                            height >= 2160 -> "4K (2160p)"
                            height >= 1080 -> "1080p FHD"
                            height >= 720 -> "720p HD"
                            height >= 480 -> "480p SD"
                            height > 0 -> "${height}p"
                            else -> "Track #${trackIndex + 1}"
                        }
                        videoTracks.add(
                            VideoTrackInfo(groupIndex, trackIndex, format.width, height, format.bitrate, label, selected)
                        )
                        // Each selected video track overwrites activeResolution, so the last selected
                        // one wins. A track with unknown height never changes the label.
                        if (selected && height > 0) {
                            playbackState.value = playbackState.value.copy(activeResolution = "$label \u2022 Source")
                        }
                    }
                }
                C.TRACK_TYPE_TEXT -> {
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        val selected = group.isTrackSelected(trackIndex)
                        val displayLanguage = format.language
                            ?.takeUnless { it.isBlank() || it == "und" }
                            ?.let { language ->
                                try {
                                    Locale(language).getDisplayLanguage(Locale.ENGLISH).replaceFirstChar { it.uppercase() }
                                } catch (e: Exception) {
                                    language.uppercase()
                                }
                            }
                            ?: "Subtitle ${subtitleTracks.size + 1}"
                        // Without a label this gives, for example, "Spanish Subtitles", or
                        // "Subtitle 2 Subtitles" when the language is missing as well.
                        val label = format.label?.takeUnless { it.isBlank() } ?: "$displayLanguage Subtitles"
                        subtitleTracks.add(
                            SubtitleTrackInfo(
                                groupIndex,
                                trackIndex,
                                format.language,
                                label,
                                isSelected = selected
                            )
                        )
                    }
                }
            }
        }

        // All three lists are published in one update after the loop, while activeResolution may
        // already have been published inside it.
        playbackState.value = playbackState.value.copy(
            availableVideoTracks = videoTracks,
            availableAudioTracks = audioTracks,
            availableSubtitles = subtitleTracks
        )
    }

    /**
     * Builds a fresh player from decoderMode, bufferPreset, lowLatency and downmixStereo, so
     * changes to these apply only through a rebuild, as setDecoderMode does. It also restarts the
     * progress loop for the new instance.
     */
    fun createPlayer() {
        val renderersFactory = AudioSinkRenderersFactory(this, activity).apply {
            // Extension renderers are preferred over platform decoders when both can handle a
            // format. AUTO leaves the default codec selector in place.
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            
            when (decoderMode) {
                DecoderMode.HARDWARE -> setMediaCodecSelector(DecoderInfoSelector(0))
                DecoderMode.SOFTWARE -> setMediaCodecSelector(DecoderInfoSelector(1))
                DecoderMode.AUTO -> {}
            }
        }

        // Config custom buffering
        val loadControlBuilder = DefaultLoadControl.Builder()

        // Example: a preset minBufferMs of 50000 is capped at 15000, while a value already at
        // 10000 stays 10000.
        if (lowLatency) {
            // Cap the preset's buffer durations for low-latency playback
            loadControlBuilder.setBufferDurationsMs(
                Math.min(bufferPreset.minBufferMs, 15000), // At most 15 seconds
                Math.min(bufferPreset.maxBufferMs, 30000), // At most 30 seconds
                Math.min(bufferPreset.bufferForPlaybackMs, 1500), // At most 1.5 seconds before playback starts
                Math.min(bufferPreset.rebufferMs, 2500) // At most 2.5 seconds after a stall
            )
            loadControlBuilder.setBackBuffer(3000, false) // Keep 3 seconds of back buffer
        } else {
            // Use the preset's buffer durations as they are
            loadControlBuilder.setBufferDurationsMs(
                bufferPreset.minBufferMs,
                bufferPreset.maxBufferMs,
                bufferPreset.bufferForPlaybackMs,
                bufferPreset.rebufferMs
            )
            // Keeps 15 seconds behind the playhead, retained from keyframes.
            loadControlBuilder.setBackBuffer(15000, true)
        }

        val loadControl = loadControlBuilder.build()

        // Network loads go through okHttpClient, while DefaultDataSource still serves local
        // schemes such as file and content URIs.
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        val dataSourceFactory = DefaultDataSource.Factory(activity, okHttpDataSourceFactory)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        val audioAttrs = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()

        player = ExoPlayer.Builder(activity, renderersFactory)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(mediaSourceFactory)
            .setAudioAttributes(audioAttrs, boostEnabled)
            .build().apply {
                playWhenReady = true
                if (boostEnabled) {
                    volume = 1.0f
                    setDeviceMuted(false)
                }
                // Unlike configurePlayer, the no-downmix case here leaves the default channel
                // limit untouched.
                trackSelectionParameters = trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                    .apply {
                        if (downmixStereo) {
                            setMaxAudioChannelCount(2)
                        }
                    }
                    .build()
                addListener(PlayerEventListener(this@PlayerManager))
            }

        // Cancels any loop left from a previous player before starting one for the new instance.
        progressJob?.cancel()
        progressJob = scope.launch {
            // Publish the playback position while the job is active
            while (isActive) {
                // Reading player on each tick lets the loop skip ticks while it is null.
                player?.let { exo ->
                    progressState.value = progressState.value.copy(currentPositionMs = exo.currentPosition)
                }
                delay(500L)
            }
        }
    }

    /**
     * Stores the URL before checking for a player, so setDecoderMode can reload it later.
     * Published state is reset to loading with no error, progress returns to zero, and any manual
     * audio choice is cleared before the new source is prepared.
     */
    fun loadUrl(streamUrl: String, isLive: Boolean = true, autoPlay: Boolean = true) {
        currentUrl = streamUrl
        val exo = player ?: return
        
        // Reset player state and publish active loading status
        playbackState.value = playbackState.value.copy(
            isBuffering = true,
            isLive = isLive,
            volume = 1.0f,
            audioBoostPercent = boostLevel,
            isStereoPcmForced = downmixStereo,
            errorMessage = null
        )
        progressState.value = PlaybackProgress()

        configurePlayer(exo, clearAudioOverride = true)
        val mediaItem = MediaItem.fromUri(Uri.parse(streamUrl))

        // Choose the media source type from the URL
        val isHls = streamUrl.contains(".m3u8")
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        val dataSourceFactory = DefaultDataSource.Factory(activity, okHttpDataSourceFactory)
        
        val mediaSource = if (isHls) {
            // HLS source with chunkless preparation
            HlsMediaSource.Factory(okHttpDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)
        } else {
            DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
        }

        // Replaces the current item; prepare starts loading, and autoPlay decides whether playback starts.
        exo.setMediaSource(mediaSource)
        exo.prepare()
        exo.playWhenReady = autoPlay
    }

    /**
     * Reapplies audio settings without clearing the chosen audio track, then starts playback.
     * isPlaying is published as true even when no player exists.
     */
    fun play() {
        player?.let {
            configurePlayer(it, clearAudioOverride = false)
            it.play()
        }
        playbackState.value = playbackState.value.copy(isPlaying = true)
    }

    fun pause() {
        player?.pause()
        playbackState.value = playbackState.value.copy(isPlaying = false)
    }

    /**
     * Progress is updated at once, so observers don't wait up to 500 ms for the polling loop.
     */
    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
        progressState.value = progressState.value.copy(currentPositionMs = positionMs)
    }

    /**
     * Example: at 95000 ms with a duration of 100000 ms, the target of 105000 is capped to 100000.
     * Without a player the cap is Long.MAX_VALUE.
     * So it is while the duration is unknown (C.TIME_UNSET), as on a live stream.
     */
    fun seekForward() {
        val currentPos = player?.currentPosition ?: 0L
        val duration = player?.duration?.takeIf { it != C.TIME_UNSET } ?: Long.MAX_VALUE
        val target = currentPos + 10_000L
        seekTo(if (target > duration) duration else target)
    }

    /**
     * Example: at 4000 ms the target of -6000 is clamped to 0.
     */
    fun seekBack() {
        val currentPos = player?.currentPosition ?: 0L
        val target = currentPos - 10_000L
        seekTo(if (target < 0) 0 else target)
    }

    /**
     * Decoders are chosen when the player is built, so a change rebuilds it, and setting the same
     * mode does nothing. The position is read before release because release nulls player. After
     * the reload the seek restores it, so a stream at 120000 ms resumes there.
     */
    fun setDecoderMode(mode: DecoderMode) {
        if (decoderMode != mode) {
            decoderMode = mode
            playbackState.value = playbackState.value.copy(decoderMode = mode)
            val pos = player?.currentPosition ?: 0L
            release()
            createPlayer()
            if (currentUrl.isNotEmpty()) {
                loadUrl(currentUrl, playbackState.value.isLive)
                player?.seekTo(pos)
            }
        }
    }

    /**
     * The polling job is cancelled before the player goes away, and the enhancer is released
     * before the player whose session it is bound to. Resetting boostSessionId forces a new
     * enhancer next time. The scope itself stays alive, so createPlayer can run again afterwards.
     */
    fun release() {
        progressJob?.cancel()
        progressJob = null
        runCatching { loudnessEnhancer?.release() }
        loudnessEnhancer = null
        boostSessionId = 0
        player?.release()
        player = null
    }

    /**
     * Stops playback but keeps the player, so a later loadUrl or retry can start again.
     */
    fun stop() {
        player?.stop()
        playbackState.value = playbackState.value.copy(isPlaying = false)
    }

    /**
     * Reloads the last URL; loadUrl clears errorMessage. Nothing happens before a first load.
     */
    fun retry() {
        if (currentUrl.isNotEmpty()) {
            loadUrl(currentUrl, playbackState.value.isLive)
        }
    }

    /**
     * The quality, audio and subtitle panels list the published tracks, so they are rebuilt as a
     * panel opens.
     */
    fun onPanelOpened() {
        updateTracks()
    }

    /**
     * Moves to the next preset, after the last back to the first, and rebuilds the player with it,
     * as choosing a preset in the settings panel does: the URL is reloaded, VOD seeks back to the
     * old position and a paused stream stays paused.
     */
    fun cycleBufferPreset() {
        val presets = BufferPreset.values()
        bufferPreset = presets[(bufferPreset.ordinal + 1) % presets.size]
        playbackState.value = playbackState.value.copy(bufferPreset = bufferPreset)
        val pos = player?.currentPosition ?: 0L
        val wasPlaying = player?.isPlaying ?: true
        release()
        createPlayer()
        if (currentUrl.isNotEmpty()) {
            loadUrl(currentUrl, playbackState.value.isLive)
            if (!playbackState.value.isLive) {
                player?.seekTo(pos)
            }
            if (!wasPlaying) {
                player?.pause()
            }
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    /**
     * The track dialogs list labels; selecting one applies the first track with that label.
     */
    val videoQualities: List<String> get() = playbackState.value.availableVideoTracks.map { it.label }
    val audioTracks: List<String> get() = playbackState.value.availableAudioTracks.map { it.label }
    val subtitleTracks: List<String> get() = playbackState.value.availableSubtitles.map { it.label }

    fun selectVideoQuality(label: String) {
        val track = playbackState.value.availableVideoTracks.firstOrNull { it.label == label } ?: return
        selectTrack(C.TRACK_TYPE_VIDEO, track.groupIndex, track.trackIndex)
    }

    fun selectAudioTrack(label: String) {
        val track = playbackState.value.availableAudioTracks.firstOrNull { it.label == label } ?: return
        selectTrack(C.TRACK_TYPE_AUDIO, track.groupIndex, track.trackIndex)
    }

    fun selectSubtitleTrack(label: String) {
        val track = playbackState.value.availableSubtitles.firstOrNull { it.label == label } ?: return
        selectTrack(C.TRACK_TYPE_TEXT, track.groupIndex, track.trackIndex)
    }

    /**
     * Indices that no longer match the player's current tracks are ignored. The type is enabled
     * again and its earlier overrides cleared, so only the chosen track stays overridden.
     */
    private fun selectTrack(trackType: Int, groupIndex: Int, trackIndex: Int) {
        val exo = player ?: return
        val groups = exo.currentTracks.groups
        if (groupIndex !in groups.indices || trackIndex !in 0 until groups[groupIndex].length) {
            return
        }
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(trackType, false)
            .clearOverridesOfType(trackType)
            .setOverrideForType(TrackSelectionOverride(groups[groupIndex].mediaTrackGroup, trackIndex))
            .build()
        updateTracks()
    }

    /**
     * The remote's volume keys step the stored volume by a tenth within 0 to 1 and apply it to the
     * player.
     */
    fun volumeUp() {
        setVolume(playbackState.value.volume + 0.1f)
    }

    fun volumeDown() {
        setVolume(playbackState.value.volume - 0.1f)
    }

    private fun setVolume(volume: Float) {
        val level = volume.coerceIn(0f, 1f)
        player?.volume = level
        playbackState.value = playbackState.value.copy(volume = level)
    }

    /**
     * Raw player for callers; null after release until createPlayer runs again.
     */
    val exoPlayer: ExoPlayer? get() = player
}
