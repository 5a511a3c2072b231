/*
 * Supplies the decoder list that the player's codec renderers choose from. It either passes the
 * query straight to MediaCodecUtil or narrows the result by the mode.
 */
package app.playback

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

// Mode 0 returns every matching decoder; any other mode returns software-only decoders.
class DecoderInfoSelector(val mode: Int) : MediaCodecSelector {
    override fun getDecoderInfos(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): List<MediaCodecInfo> {
        // The filtered branch queries with secure and tunneling both false, and yields an empty
        // list when no software decoder handles the MIME type.
        return when (mode) {
            0 -> MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
            else -> MediaCodecUtil.getDecoderInfos(mimeType, false, false).filter { it.softwareOnly }
        }
    }
}
