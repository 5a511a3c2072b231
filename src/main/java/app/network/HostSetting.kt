package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting for outside hosts: every host the code names is a `*.example` literal, kept as it is. When the
 * system property `iptv.stub.base` holds a base URL (the start and the tests set it to the local stand-in server),
 * requests to those hosts go to that base instead, path and query unchanged.
 */
object HostSetting : Interceptor {
    const val PROPERTY = "iptv.stub.base"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)
        if (base.isNullOrBlank() || !request.url.host.endsWith(".example")) return chain.proceed(request)
        val target = base.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
