package app.iptv.util

/** The name a channel tile shows: the stored name without surrounding or repeated blanks. */
fun cleanChannelName(name: String): String = name.trim().replace(Regex("\\s+"), " ")

/** The key a stream is known by (as favourites store it): its URL. */
fun channelKeyOf(streamUrl: String): String = streamUrl
