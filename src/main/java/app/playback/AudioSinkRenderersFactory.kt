/*
 * Builds the player's audio sink and chooses which audio capabilities it advertises from the
 * controller's downmixStereo flag. It uses either the library's default stereo PCM set or whatever
 * the device reports. Because the flag is read inside buildAudioSink, it only affects sinks built
 * after it changes.
 */
package app.playback

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.selsatec.iptv.ui.MainActivity

class AudioSinkRenderersFactory(
    val controller: PlayerManager,
    context: MainActivity
) : DefaultRenderersFactory(context) {
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink {
        // Float output is turned off whatever enableFloatOutput the caller passes; only the
        // playback-params setting is forwarded.
        val sinkBuilder = DefaultAudioSink.Builder(context)
            .setEnableFloatOutput(false)
            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
        if (controller.downmixStereo) {
            // Expose only the default stereo PCM capabilities instead of the device's.
            sinkBuilder.setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES)
        } else {
            // Device capabilities can include encoded formats the output accepts, so multichannel
            // or passthrough audio may reach the sink.
            sinkBuilder.setAudioCapabilities(AudioCapabilities.getCapabilities(context))
        }
        return sinkBuilder.build()
    }
}
