/*
 * Draws one list row for several unrelated item types, choosing a layout from an integer kind code
 * and casting the untyped item to the model that layout reads. Codes 0 to 5 cover episodes,
 * sponsored banners, the all-streams category entry, and audio, subtitle and video tracks; any
 * other code draws a device sync row. In most branches the highlighted flag switches text to
 * UiComponents.colorBackground. Some markers keep a fixed colour instead. The caller must pair
 * each kind with the right item type, because every branch uses a plain cast that throws when the
 * item does not match.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Episode
import com.selsatec.iptv.core.domain.model.SubtitleTrackInfo
import com.selsatec.iptv.core.domain.model.VideoTrackInfo

/**
 * Held as a function-typed property, so callers invoke it with (kind, item, highlighted). Only
 * kind 2 accepts a null item. In every other branch a null item fails the non-null cast.
 */
internal val ListItemContent: @Composable (Int, Any?, Boolean) -> Unit = @Composable { kind, item, highlighted ->
                when (kind) {
                    0 -> {
                        // Throws if the item is not an Episode, and also throws on null.
                        val ep = item as Episode
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                        ) {
                            // The weight makes the title fill whatever width the play marker
                            // leaves, and ellipsis keeps it to one line so the marker stays in
                            // view. For example, season 2, episode 5, "Pilot" renders as "S2 E5 •
                            // Pilot".
                            Text(
                                text = "S${ep.seasonNumber} E${ep.episodeNumber} • ${ep.title}",
                                modifier = Modifier.weight(1f),
                                color = if (highlighted) UiComponents.colorBackground else UiComponents.colorMuted,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Unweighted, so the Row measures this marker at its natural width
                            // before the title gets the remaining space.
                            Text(
                                text = "▶",
                                color = if (highlighted) UiComponents.colorBackground else UiComponents.colorHighlight,
                                fontWeight = FontWeight.Black,
                                fontSize = 12.sp
                            )
                        }
                    }
                    1 -> {
                        val ad = item as BannerAdItem
                        // The thumbnail size is fixed at 56 by 34 dp, and Crop fills that box
                        // without letterboxing.
                        val adW = 56.dp
                        val adH = 34.dp
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Video media can't be shown as a thumbnail, so it falls back to a text badge
                            if (!ad.mediaUrl.isBlank() && !ad.mediaUrl.lowercase().endsWith(".mp4")) {
                                // The extension test lowercases the URL first, so "clip.MP4" also
                                // gets the badge. A blank or whitespace-only URL falls to the
                                // badge too, so AsyncImage is never given an empty model.
                                coil.compose.AsyncImage(
                                    model = ad.mediaUrl, contentDescription = ad.title,
                                    modifier = Modifier.size(adW, adH).clip(androidx.compose.foundation.shape.RoundedCornerShape(6.dp)),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                // The badge takes the same leading slot as the thumbnail. Its
                                // width is whatever LabelText measures, not adW.
                                UiComponents.LabelText("SPONSOR", compact = true)
                            }
                            // The weighted column takes the width left between the leading slot
                            // and the call-to-action text.
                            androidx.compose.foundation.layout.Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = ad.title,
                                    color = if (highlighted) UiComponents.colorBackground else UiComponents.colorMuted,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                // A description that is empty or only whitespace counts as blank,
                                // and then the sponsor name is shown instead.
                                Text(
                                    text = if (ad.description.isBlank()) ad.sponsorName else ad.description,
                                    color = if (highlighted) UiComponents.colorBackground else UiComponents.colorPale,
                                    fontSize = 9.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                            // Has no weight and no ellipsis, so the Row measures it at full width
                            // first, and a long call-to-action squeezes the title column rather
                            // than being cut.
                            Text(
                                text = "${ad.ctaText} ↗",
                                color = if (highlighted) UiComponents.colorBackground else UiComponents.colorHighlight,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Black,
                                maxLines = 1
                            )
                        }
                    }
                    2 -> {
                        // A nullable cast: null is valid here, and any other non-Category item
                        // throws. A non-null category only changes styling. Its own fields are
                        // never read, so every category row shows the same label.
                        val rawCat = item as Category?
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                        ) {
                            // Unlike the other rows, highlighting here switches to colorHighlight,
                            // not colorBackground. A null entry gets that colour even when it is
                            // not highlighted.
                            Text(
                                text = "⭐ All Streams / Everything",
                                color = if (rawCat == null || highlighted) UiComponents.colorHighlight else UiComponents.colorMuted,
                                fontWeight = if (rawCat == null) FontWeight.Bold else FontWeight.Medium,
                                fontSize = 13.sp
                            )
                            // The check mark appears only for the null entry, whatever the
                            // highlight state.
                            if (rawCat == null) {
                                Text(
                                    text = "✓",
                                    color = UiComponents.colorHighlight,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    3 -> {
                        // Throws unless the item is an AudioTrackInfo.
                        val trk = item as AudioTrackInfo
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                        ) {
                            // When not highlighted, track labels use plain white rather than a
                            // UiComponents colour.
                            Text(
                                text = trk.label,
                                color = if (highlighted) UiComponents.colorBackground else Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                            // The ACTIVE tag keeps colorHighlight even on a highlighted row, so it
                            // does not swap with the label.
                            if (trk.isSelected) {
                                Text(
                                    text = "✓ ACTIVE",
                                    color = UiComponents.colorHighlight,
                                    fontWeight = FontWeight.Black,
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                    4 -> {
                        // Same layout as the audio branch, but it casts to SubtitleTrackInfo, so
                        // an audio track passed with kind 4 throws.
                        val trk = item as SubtitleTrackInfo
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = trk.label,
                                color = if (highlighted) UiComponents.colorBackground else Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                            if (trk.isSelected) {
                                Text(
                                    text = "✓ ACTIVE",
                                    color = UiComponents.colorHighlight,
                                    fontWeight = FontWeight.Black,
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                    5 -> {
                        // Throws unless the item is a VideoTrackInfo.
                        val vt = item as VideoTrackInfo
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier.fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = vt.label,
                                color = if (highlighted) UiComponents.colorBackground else Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                            // A zero or negative bitrate hides the rate text and leaves only the
                            // label.
                            if (vt.bitrate > 0) {
                                // The bitrate is divided by 1000 and shown as kbps, so 2500000
                                // renders as "2500 kbps".
                                Text(
                                    text = "${vt.bitrate / 1000} kbps",
                                    color = Color(0xFF94A3B8),
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                    else -> {
                        // Catches every code other than 0 to 5, including negative codes. It
                        // throws unless the item is a DeviceSyncState.
                        val syncState = item as DeviceSyncState
                        // The Box has no width modifier, so it wraps the text instead of spanning
                        // the row.
                        Box(contentAlignment = Alignment.Center) {
                            // With soft wrap off, one line and the default clip overflow, a long
                            // message is cut at the edge without an ellipsis. For example,
                            // referralsRequired 3 and rewardDays 30 fill in "Share to 3 (30d
                            // Ad-Free)".
                            Text(
                                text = "🎁 My App ID & Share to ${syncState.referralsRequired} (${syncState.rewardDays}d Ad-Free)",
                                color = if (highlighted) UiComponents.colorBackground else UiComponents.colorDeep,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                softWrap = false,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
