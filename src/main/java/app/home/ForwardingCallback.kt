/*
 * Adapts one target object to several media3 and Coil callback interfaces, forwarding each
 * callback to that target. Where one interface serves two uses, the kind number picks the branch.
 * Several callbacks reach private methods of media3 classes through callPrivateLambda, passing the
 * class, a method name, the receiver and the arguments. unregister removes the target from the
 * Compose snapshot apply-observer list, which is read and written by reflection under the snapshot
 * lock. Any callback whose cast does not match the target's real type throws ClassCastException,
 * so an instance serves only the interfaces that fit its target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.home

import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import app.player.CuesHandler
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest

class ForwardingCallback(
    private val kind: Int,
    private val target: Any
) : BinarySearchSeeker.SeekTimestampConverter,
    ListenerSet.Event<Any>,
    ReorderingBufferQueue.OutputConsumer,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    EventListener.Factory,
    Consumer<Any>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.ImageTrackInfo> {

    // Handle for a registered observer function; see unregister()
    constructor(function: kotlin.jvm.functions.Function2<*, *, *>) : this(1, function)

    /**
     * Converts a time in microseconds to a FLAC sample number from the target's stream metadata,
     * as the binary search seeker's target time.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long =
        (target as FlacStreamMetadata).getSampleNumber(timeUs)

    /**
     * Kind 2 reports the target media source's item to each listener as completed; every other
     * kind reports the target as a PreloadException error.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            2 -> (listener as PreloadManagerListener).onCompleted((target as MediaSource).mediaItem)
            else -> (listener as PreloadManagerListener).onError(target as PreloadException)
        }
    }

    /**
     * Each SEI payload and its timestamp go to SeiReader's private method named lambda$new$0, with
     * the target reader as receiver.
     */
    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        callPrivateLambda(SeiReader::class.java, "lambda\$new\$0", target as SeiReader, presentationTimeUs, seiBuffer)
    }

    /**
     * Each adaptive selection comes from RandomTrackSelection.Factory's method
     * lambda$createTrackSelections$0, called on the target factory with the definition.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        callPrivateLambda(RandomTrackSelection.Factory::class.java, "lambda\$createTrackSelections\$0",
            target as RandomTrackSelection.Factory, definition) as ExoTrackSelection

    /**
     * The same target listener is returned for every image request, so all requests share one
     * EventListener.
     */
    override fun create(request: ImageRequest): EventListener =
        target as EventListener

    /**
     * Kind 7 hands cues to SubtitleExtractor's private method lambda$parseAndWriteToOutput$0 on
     * the target extractor; any other kind passes them to the target CuesHandler.
     */
    override fun accept(cues: Any) {
        when (kind) {
            7 -> callPrivateLambda(SubtitleExtractor::class.java, "lambda\$parseAndWriteToOutput\$0", target as SubtitleExtractor, cues as CuesWithTiming)
            else -> (target as CuesHandler).handleCues(cues as CuesWithTiming)
        }
    }

    /**
     * Image track infos come from DefaultTrackSelector's method lambda$selectImageTrack$5, called
     * with no receiver, the target as parameters, then the renderer index, track group and format
     * support flags.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        formatSupports: IntArray
    ): List<DefaultTrackSelector.ImageTrackInfo> =
        callPrivateLambda(DefaultTrackSelector::class.java, "lambda\$selectImageTrack\$5", null,
            target as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports) as List<DefaultTrackSelector.ImageTrackInfo>

    /**
     * Removes only the first entry equal to the target and keeps the rest in order, e.g. [a, t, b,
     * t] becomes [a, b, t]; without a match the same entries are stored again. A new list replaces
     * the old one instead of editing it in place.
     */
    fun unregister() {
        // Holding the snapshot lock keeps other registrations from changing the list between the
        // read and the write back.
        synchronized(androidx.compose.runtime.snapshots.lock) {
            val listeners = snapshotApplyObservers as List<Any>
            var removed = false
            val newList = mutableListOf<Any>()
            for (item in listeners) {
                if (!removed && item == target) {
                    removed = true
                } else {
                    newList.add(item)
                }
            }
            snapshotApplyObservers = newList
        }
    }
}

/**
 * Looked up once when the file's top-level values initialise; isAccessible lets get and set reach
 * the private static field, with null as the receiver.
 */
private val applyObserversField = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    .getDeclaredField("applyObservers").apply { isAccessible = true }

/** SnapshotKt's registered apply observers (a private field, reached by reflection). */
private var snapshotApplyObservers: List<Any?>
    get() = applyObserversField.get(null) as List<Any?>
    set(value) = applyObserversField.set(null, value)
