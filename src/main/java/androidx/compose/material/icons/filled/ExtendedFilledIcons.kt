package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

// Icons of material-icons-extended (not among the libraries) that DPadFocusableCardContent imports, drawn with
// core icons under the extended names.
val Icons.Filled.Tv: ImageVector get() = Icons.Filled.PlayArrow
val Icons.Filled.LiveTv: ImageVector get() = Icons.Filled.PlayArrow
val Icons.Filled.Movie: ImageVector get() = Icons.Filled.Star
val Icons.Filled.Visibility: ImageVector get() = Icons.Filled.Face
val Icons.Filled.VisibilityOff: ImageVector get() = Icons.Filled.Close
