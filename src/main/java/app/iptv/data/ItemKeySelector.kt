package app.iptv.data

/** The list keys of the category rows (kind 4: the category's id). */
typealias ItemKeySelector = app.sync.KeySelector
