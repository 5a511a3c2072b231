package app.iptv.lists

/** The list keys of the channel rows (kind 3: the row's first channel id). */
typealias ItemKeySelector = app.sync.KeySelector
