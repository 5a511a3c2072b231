package com.selsatec.iptv.core.domain.model

/**
 * State of the video player: position, audio, picture settings and available tracks.
 */
data class PlaybackState(
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val bufferedPercentage: Int = 0,
    
    val isLive: Boolean = true,
    val activeResolution: String = "1080p • Source",
    
    // Audio settings
    val volume: Float = 1.0f,
    val audioBoostPercent: Int = 125,
    val isStereoPcmForced: Boolean = true,
    
    val brightness: Float = 0.5f,
    
    // Player settings
    val decoderMode: DecoderMode = DecoderMode.AUTO,
    val aspectRatio: AspectRatio = AspectRatio.FIT,
    val bufferPreset: BufferPreset = BufferPreset.BALANCED,
    
    // Tracks; a selected index of -1 means none selected
    val availableVideoTracks: List<VideoTrackInfo> = emptyList(),
    val availableAudioTracks: List<AudioTrackInfo> = emptyList(),
    val selectedAudioTrackIndex: Int = -1,
    
    val availableSubtitles: List<SubtitleTrackInfo> = emptyList(),
    val selectedSubtitleIndex: Int = -1,
    
    val errorMessage: String? = null
)
