package app.iptv.ui.actions

/** The category rows' content type by index (kind 2: the row is read, no content type is reported). */
internal typealias ListContentType = app.home.ListIndexAccessor
