package callbacks

/** A no-argument action of the app's Java action classes (DecoderModeAction, ChannelSelectAction …); returns Unit. */
interface ActionCallback : () -> Any?
