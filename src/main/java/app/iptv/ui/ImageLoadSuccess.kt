/*
 * Coil success callback that sets the shared flag to false when an image load succeeds.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class ImageLoadSuccess(private val loadingState: MutableState<Boolean>) :
    (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        loadingState.value = false
    }
}
