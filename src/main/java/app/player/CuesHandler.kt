package app.player

import androidx.media3.extractor.text.CuesWithTiming

/** Receives the cues that a subtitle parser hands over, with their timing. */
fun interface CuesHandler {
    fun handleCues(cues: CuesWithTiming)
}
