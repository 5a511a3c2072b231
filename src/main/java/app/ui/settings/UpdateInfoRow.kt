package app.ui.settings

import androidx.compose.runtime.Composable

/** One "label … value" line of the update card (UpdateAvailableContent2). */
@Composable
internal fun InfoRow(label: String, value: String) = TitleWithSubtitle(label, value)
