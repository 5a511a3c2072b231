/*
 * Coil error callback that sets the shared flag to true when an image load fails.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ImageLoadError(private val loadingState: MutableState<Boolean>) :
    (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        loadingState.value = true
    }
}
