/*
 * Lays out the body of the update dialog as a header, a scrollable middle section and a button
 * area, with the middle and the buttons switching on the download state. compact picks between a
 * one-row header with a short message and a stacked, centred header with a longer message, and it
 * also shrinks padding and spacing. While the state is InProgress, the middle shows progress and
 * stats and the main button cancels. In any other state, the middle shows the update details and
 * the main button downloads. The caller's focusRequester goes on whichever main button is
 * composed, so a focus request lands on Download or on Cancel.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.data.DownloadProgressState
import com.selsatec.iptv.core.data.UpdateCheckResult

@Composable()
internal fun UpdateDialogContent(
    compact: Boolean,
    downloadState: DownloadProgressState,
    focusRequester: FocusRequester,
    onCancelDownloadClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    latestUpdate: UpdateCheckResult.Available,
    onRemindMeLaterClicked: () -> Unit,
    onVisitOfficialSiteClicked: () -> Unit
) {
  // Padding is 16 by 14 dp when compact and 20 by 18 dp otherwise, and every child below is
  // centred horizontally.
  Column(modifier = Modifier.fillMaxWidth().padding(horizontal = if (compact) 16.dp else 20.dp,
      vertical = if (compact) 14.dp else 18.dp), horizontalAlignment =
      Alignment.CenterHorizontally) {
    if (compact) {
      // Compact header: the icon sits on the left, and the title and a one-line message take the
      // rest of the row.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.CenterVertically) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier
            .size(42.dp).clip(CircleShape).background(color = Color(0xFF16A34A))) {
          Text(text = "☁️", fontSize = 20.sp)
        }
        // weight(1F) gives the text column the width left after the 42 dp icon and the 12 dp gap,
        // so long text is cut with an ellipsis instead of widening the row.
        Column(modifier = Modifier.weight(1F)) {
          Text(text = "Update Available", color = Color.White, fontWeight =
              FontWeight.Bold, fontSize = 18.sp, maxLines = 1)
          // Only the compact message names the version, and it is held to one line so the header
          // keeps a fixed height.
          Text(text = "New Sample TV ${latestUpdate.latestVersionName} is ready with improvements.",
              color = Color(0xFF94A3B8), fontSize = 11.sp, overflow = TextOverflow.Ellipsis,
              maxLines = 1)
        }
      }
    } else {
      // Stacked header for taller screens: a larger icon, the title, and a centred message that
      // can wrap and does not name the version.
      Box(contentAlignment = Alignment.Center, modifier = Modifier
          .size(52.dp).clip(CircleShape).background(color = Color(0xFF16A34A))) {
        Text(text = "☁️", fontSize = 24.sp)
      }
      Spacer(modifier = Modifier.height(10.dp))
      Text(text = "Update Available", color = Color.White, fontWeight =
          FontWeight.Bold, fontSize = 19.sp)
      Spacer(modifier = Modifier.height(4.dp))
      Text(text =
          "A new version of Sample TV is available with improvements and bug fixes.",
          color = Color(0xFF94A3B8), fontSize = 12.sp, modifier =
          Modifier.padding(horizontal = 6.dp), textAlign = TextAlign.Center,
          lineHeight = 16.sp)
    }
    // The middle column below uses weight(1F, false), so it takes at most the height left over
    // without being stretched to fill it. Short content stays short, and long content scrolls.
    Spacer(modifier = Modifier.height(if (compact) 10.dp else 14.dp))
    // Scrollable middle section so the buttons stay visible on short screens.
    Column(modifier = Modifier.fillMaxWidth().weight(1F, false).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally) {
      // Smart cast: inside this branch downloadState is InProgress, which is what makes its
      // formatted speed, time left and size readable below.
      if (downloadState is DownloadProgressState.InProgress) {
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp),
            color = Color(0xFF161B26), border = BorderStroke(1.dp, Color(0xFF262D3D))) {
          // The percentage and its bar; speed and time left are shown as text below it.
          DownloadProgressContent(downloadState)()
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The three tiles have equal weight, so each gets a third of the row width after the two 8
        // dp gaps.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          StatItem(Modifier.weight(1F), "⚡", downloadState.speedFormatted, "Download Speed")
          StatItem(Modifier.weight(1F), "⏱", downloadState.timeLeftFormatted, "Time Left")
          StatItem(Modifier.weight(1F), "📦", downloadState.totalSizeFormatted, "Total Size")
        }
        Spacer(modifier = Modifier.height(10.dp))
        // This notice appears only while a download is running.
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp),
            color = Color(0xFF261418), border = BorderStroke(1.dp, Color(0xFF7F1D1D))) {
          Text(text = "Keep the app open until the download completes.",
              modifier = Modifier.padding(10.dp), fontSize = 11.sp)
        }
      } else {
        // Every state other than InProgress, including Failed, shows the update details, so the
        // user sees them again before retrying.
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp),
            color = Color(0xFF161B26), border = BorderStroke(1.dp, Color(0xFF262D3D))) {
          UpdateDetailsContent(latestUpdate)()
        }
        // Failed adds its error text under the details; other states that are not in progress show
        // the details alone.
        if (downloadState is DownloadProgressState.Failed) {
          Spacer(modifier = Modifier.height(8.dp))
          Text(text = "Download error: ${downloadState.error}", color =
              Color(0xFFEF4444), fontSize = 11.sp, textAlign = TextAlign.Center)
        }
      }
    }
    Spacer(modifier = Modifier.height(12.dp))
    // This is the same state test as the middle section, so the buttons always match what the
    // middle shows. Only one branch is composed at a time, and each one attaches focusRequester to
    // its main button.
    if (downloadState is DownloadProgressState.InProgress) {
      UpdateButton(modifier =
          Modifier.fillMaxWidth().height(46.dp).focusRequester(focusRequester),
          onClick = onCancelDownloadClicked, color = Color.White, cornerRadius = 10.dp) {
        Text("Cancel")
      }
    } else {
      UpdateButton(modifier =
          Modifier.fillMaxWidth().height(46.dp).focusRequester(focusRequester),
          onClick = onDownloadClicked, color = Color.White, cornerRadius = 10.dp) {
        Text("Download")
      }
      Spacer(modifier = Modifier.height(8.dp))
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A forced update drops Remind me later. Visit official site is then the only weighted
        // child, so it takes the whole row.
        if (!latestUpdate.forceUpdate) {
          UpdateButton(modifier = Modifier.weight(1F).height(40.dp),
              onClick = onRemindMeLaterClicked, color = SecondaryButtonColor, cornerRadius = 10.dp) {
            Text("Remind me later")
          }
        }
        UpdateButton(modifier = Modifier.weight(1F).height(40.dp),
            onClick = onVisitOfficialSiteClicked, color = SecondaryButtonColor, cornerRadius = 10.dp) {
          Text("Visit official site")
        }
      }
    }
    // The footer line is shown in every state and in both layouts.
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = "🛡 Official Update • Verified Source • Safe & Secure",
        color = Color(0xFF64748B), fontWeight = FontWeight.Medium,
        fontSize = 10.sp, textAlign = TextAlign.Center)
  }
}
