package app.iptv.data

/** The channel list's lock policy: a row item asks it which channels are restricted. */
typealias ChannelListController = app.parental.ParentalControlState
