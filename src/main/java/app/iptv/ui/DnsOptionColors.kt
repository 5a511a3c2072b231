package app.iptv.ui

import app.ui.settings.colorHighlight
import app.ui.settings.colorTextMuted
import app.ui.settings.colorTextSecondary

// DnsOptionContent's colours (TextPrimary and AccentColor are the category panel's).
val HighlightColor = colorHighlight
val TextMuted = colorTextMuted
val TextSecondary = colorTextSecondary
