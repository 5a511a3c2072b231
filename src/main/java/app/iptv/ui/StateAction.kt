package app.iptv.ui

/**
 * StateAction(state, code) with codes 8, 9, 10, 11, 14, 20 and 21 (PlaylistScreenContent, ChannelListContent): the
 * same numbering as ScreenStateAction (8 sets the flag, 9 and 14 clear to null, 10 HOME, 11 TRUE, 20 and 21 false).
 */
typealias StateAction = app.home.ScreenStateAction
