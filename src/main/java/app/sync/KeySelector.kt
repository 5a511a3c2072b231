/*
 * Selects one key from a value by a numeric kind, for use as a sort or key function; the caller
 * must pass the type that kind casts to, or a ClassCastException follows.
 */
package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode
import kotlin.coroutines.CoroutineContext

/** Key and sort selectors for episodes, channel rows, categories, audio tracks and context elements. */
class KeySelector(private val kind: Int) : (Any?) -> Any? {

        override fun invoke(value: Any?): Any? =
                when (kind) {
                        0 -> (value as Episode).seasonNumber
                        1 -> (value as Episode).episodeNumber
                        2 -> (value as Episode).id
                        // Kind 3 takes the first item's channel id, so an empty list throws
                        // NoSuchElementException.
                        3 -> ((value as List<*>).first() as Channel).id
                        4 -> (value as Category).id
                        // Audio tracks are keyed as group and track index joined by an underscore,
                        // so group 2, track 0 gives "2_0".
                        5 -> {
                                val track = value as AudioTrackInfo
                                "${track.groupIndex}_${track.trackIndex}"
                        }
                        6 -> (value as Channel).id
                        // Safe cast of a coroutine context element
                        else -> (value as CoroutineContext.Element) as? CoroutineDispatcher
                }
}
