/*
 * Provides the update dialog wrapper and two small display helpers. UpdateDialog reads the screen
 * height to cap the dialog at 90% of it and to pick the compact layout below 640 dp. It then shows
 * a full-width Dialog whose dismissal depends on whether a download is running and whether the
 * update is forced. Focus is requested on the main button when the dialog first composes and again
 * each time downloading starts or stops. StatItem draws one bordered tile of icon, value and
 * label, and TitleWithSubtitle puts a label and a bold value at opposite ends of one row.
 */
@file:JvmName("UpdateDialogs")

package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.render.CompiledContent
import com.selsatec.iptv.core.data.DownloadProgressState
import com.selsatec.iptv.core.data.UpdateCheckResult

/**
 * The caller supplies the modifier, which is how UpdateDialogContent gives each tile equal weight.
 * The inner column fills the tile so the three lines centre within it.
 */
@Composable()
internal fun StatItem(
  modifier: Modifier,
  icon: String,
  value: String,
  label: String
) {
  Surface(modifier = modifier, shape = RoundedCornerShape(10.dp), color = Color(0xFF161B26),
      border = BorderStroke(1.dp, Color(0xFF262D3D))) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
      Text(text = icon, fontSize = 10.sp)
      Text(text = value, color = Color.White, fontWeight = FontWeight.Bold,
          fontSize = 11.sp)
      Text(text = label, color = Color(0xFF959AB8), fontSize = 10.sp)
    }
  }
}

@Composable()
internal fun UpdateDialog(
  latestUpdate: UpdateCheckResult.Available,
  downloadState: DownloadProgressState,
  onDownloadClicked: () -> Unit,
  onCancelDownloadClicked: () -> Unit,
  onRemindMeLaterClicked: () -> Unit,
  onVisitOfficialSiteClicked: () -> Unit
) {
  val configuration = LocalConfiguration.current
  // Example: a 720 dp tall screen gives a 648 dp cap, and a 600 dp screen gives 540 dp.
  val maxHeight = (configuration.screenHeightDp.dp * 0.9F)
  // Example: a 600 dp screen is compact, while a 640 dp screen is not.
  val compact = (configuration.screenHeightDp < 640)
  // remember keeps one FocusRequester across recompositions, so the instance attached to the
  // button is the same one that LaunchedEffect asks for focus.
  val focusRequester = remember { FocusRequester() }
  val isDownloading = (downloadState is DownloadProgressState.InProgress)
  // The lambda is keyed on the values it reads, so it is rebuilt when they change and never tests
  // a stale downloadState. Dismissal does nothing while downloading or for a forced update;
  // otherwise it acts as Remind me later.
  val onDismiss = remember(downloadState, latestUpdate, onRemindMeLaterClicked) {
    {
      if (downloadState !is DownloadProgressState.InProgress && !latestUpdate.forceUpdate) {
        onRemindMeLaterClicked()
      }
    }
  }
  // Back press may dismiss only an optional update that is not downloading.
  Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress =
      (!isDownloading) && !latestUpdate.forceUpdate, dismissOnClickOutside = false,
      usePlatformDefaultWidth = false)) {
    // Keyed on isDownloading because the main button swaps between Download and Cancel. Requesting
    // focus again moves it onto the new button. It runs in the dialog's own composition, where that
    // button is.
    LaunchedEffect(isDownloading) {
      focusRequester.requestFocus()
    }
    // The height cap works with the weighted middle section in the content, which shrinks and
    // scrolls so the buttons fit.
    // UpdateDialogSurface: the capped, bordered surface around UpdateDialogContent.
    CompiledContent(
      UpdateDialogSurface(maxHeight.value, compact, downloadState, focusRequester, onCancelDownloadClicked,
          onDownloadClicked, latestUpdate, onRemindMeLaterClicked, onVisitOfficialSiteClicked)
    )
  }
}

/**
 * SpaceBetween pushes the title to the left edge of the full-width row and the subtitle to the
 * right edge.
 */
@Composable()
internal fun TitleWithSubtitle(
  title: String,
  subtitle: String
) {
  Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically) {
    Text(text = title, color = Color(0xFF94A3B8), fontSize = 11.sp)
    Text(text = subtitle, color = Color.White, fontWeight = FontWeight.SemiBold,
        fontSize = 11.sp)
  }
}
