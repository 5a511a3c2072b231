package app.util

import app.iptv.util.cleanChannelName

/** Channel names as lists show them. */
object ChannelNames {
    fun normalize(name: String): String = cleanChannelName(name)
}
