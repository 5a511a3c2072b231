package app.iptv.ui

/**
 * The fixed contents of DPadCardVariant's cards 24 and 28. No reader or table names what they show, so
 * they draw nothing.
 */
object CardSingletons {
    @JvmField val variant24Content: (Any?, Any?) -> Any? = { _, _ -> Unit }
    @JvmField val variant28Content: (Any?, Any?) -> Any? = { _, _ -> Unit }
}
