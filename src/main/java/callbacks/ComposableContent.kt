package callbacks

/**
 * A content block of the app's Java classes (ChannelLaunchAction, PlayerSettingsAction): invoked with the
 * composer and its changed flags, it runs its composable again with the values it holds.
 */
interface ComposableContent : (Any?, Any?) -> Any?
