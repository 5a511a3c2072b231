package app.network

import android.content.Context
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress

/**
 * The DNS of the app's HTTP client: the system resolver, or DNS over HTTPS through the resolver URL chosen in the
 * settings ("system" or a DoH URL, kept in the stream settings preferences).
 */
class DohDnsProvider(context: Context) : Dns {
    private val prefs = context.getSharedPreferences("eva_iptv_stream_settings", Context.MODE_PRIVATE)

    var provider: String
        get() = prefs.getString("dns_provider", "system") ?: "system"
        set(value) = prefs.edit().putString("dns_provider", value).apply()

    override fun lookup(hostname: String): List<InetAddress> {
        val url = provider
        if (!url.startsWith("https://")) return Dns.SYSTEM.lookup(hostname)
        return DnsOverHttps.Builder().client(OkHttpClient()).url(url.toHttpUrl()).build().lookup(hostname)
    }
}
