package app.ui.settings

import androidx.compose.runtime.Composable
import app.render.CompiledContent

/** One "label … value" line of the update card (UpdateDetailsContent): TitleWithSubtitle through ContentDispatcher 1. */
@Composable
internal fun InfoRow(label: String, value: String) = CompiledContent(ContentDispatcher(0, 1, label, value))
