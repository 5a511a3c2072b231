package callbacks

/** A one-argument action the app's Java action classes call (ChannelSelectAction's play callbacks). */
fun interface ArgCallback {
    fun invoke(arg: Any?): Any?
}
