package app.iptv.controller

/** The premiere card's lock policy: the channel list's controller (ChannelListController). */
typealias ChannelController = app.parental.ParentalControlState
