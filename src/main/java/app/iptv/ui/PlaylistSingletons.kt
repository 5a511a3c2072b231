package app.iptv.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.render.CompiledContent
import app.ui.settings.LabelText

// Content blocks PlaylistScreenContent passes to its buttons and fields, built once. The labels reuse the app's
// label blocks (VipScreenContent variants, ParentalActionButtons' dialog labels).

/** The playlist dialog's filled button (branch 0, which closes the dialog): "CLOSE". */
object PlaylistSingletons {
    @JvmField val buttonContent: @Composable BoxScope.(Boolean) -> Unit = { CompiledContent(VipScreenContent.closeLabel) }
}

/** The playlist dialog's outlined "CANCEL" button and the URL field's placeholder. */
object PlaylistDialogSingletons {
    @JvmField val outlinedButtonContent: @Composable RowScope.() -> Unit = { CancelButtonLabel() }
    @JvmField val urlPlaceholder: @Composable () -> Unit = { CompiledContent(VipScreenContent.playlistUrlPlaceholder) }
}

/** The chooser buttons (branches 3 to 6): close, then the three login options. */
object ChannelSingletons {
    @JvmField val buttonContent: @Composable BoxScope.(Boolean) -> Unit = { CompiledContent(VipScreenContent.closeLabel) }
    @JvmField val firstOptionContent: @Composable RowScope.() -> Unit = { CompiledContent(VipScreenContent.continueWithVipLabel) }
    @JvmField val secondOptionContent: @Composable RowScope.() -> Unit = { CompiledContent(VipScreenContent.continueWithAdsLabel) }
    @JvmField val thirdOptionContent: @Composable RowScope.() -> Unit = { CompiledContent(VipScreenContent.loadM3uTitle) }

    /** The channel panel's round header button (ChannelListContent kind 0), which opens the category panel: "☰". */
    @JvmField val headerButtonContent: @Composable BoxScope.(Boolean) -> Unit = { LabelText("☰", selected = it) }
}

/** The link dialog's buttons and field placeholder (branches 7, 8 and the last). */
object LinkSingletons {
    @JvmField val buttonContent: @Composable BoxScope.(Boolean) -> Unit = { CompiledContent(VipScreenContent.closeLabel) }
    @JvmField val outlinedButtonContent: @Composable RowScope.() -> Unit = { CancelButtonLabel() }
    @JvmField val linkPlaceholder: @Composable () -> Unit = { CompiledContent(VipScreenContent.playlistUrlPlaceholder) }

    /** The form's confirm button (ChannelListContent kind 1): "LOAD PLAYLIST". */
    @JvmField val actionButtonContent: @Composable BoxScope.(Boolean) -> Unit = { LabelText("LOAD PLAYLIST", selected = it) }
}
