package app.iptv.ui

import androidx.compose.runtime.Composable

/**
 * The fixed contents of DPadCardVariant's cards 24 and 28. No reader or table names what they show, so
 * they draw nothing.
 */
object CardSingletons {
    @JvmField val variant24Content: @Composable () -> Unit = {}
    @JvmField val variant28Content: @Composable () -> Unit = {}
}
