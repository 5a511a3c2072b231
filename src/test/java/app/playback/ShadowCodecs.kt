package app.playback

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Robolectric has no decoders: this registers a pass-through H.264 decoder and a silent AAC decoder (the stand-in server's media),
 * so ExoPlayer finds and uses them. Call before a player is built.
 */
object ShadowCodecs {
    fun register() {
        add("video/avc", "avc", arrayOf(CodecProfileLevel().apply {
            profile = CodecProfileLevel.AVCProfileHigh
            level = CodecProfileLevel.AVCLevel62
        }), intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)) { input, output -> output.put(input) }
        // One AAC frame decodes to 1024 samples: silence, whole 16-bit frames (the audio sink reads PCM frame by frame).
        add("audio/mp4a-latm", "aac", emptyArray(), intArrayOf()) { _, output -> output.put(ByteArray(2048)) }
    }

    private fun add(
        mime: String, name: String, profiles: Array<CodecProfileLevel>, colors: IntArray,
        codec: ShadowMediaCodec.CodecConfig.Codec
    ) {
        val codecName = "robolectric.$name.decoder"
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
            .setProfileLevels(profiles)
            .setColorFormats(colors)
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(codecName).setIsSoftwareOnly(true).setCapabilities(capabilities).build()
        )
        ShadowMediaCodec.addDecoder(codecName, ShadowMediaCodec.CodecConfig(100_000, 100_000, codec))
    }
}
