/*
 * Holds the IPTV server hosts, DNS-over-HTTPS resolver URLs, the stream timeout and two buffer
 * sizes.
 */
package com.selsatec.iptv.core.domain.model

/**
 * Both DNS hosts are required, and DNS-over-HTTPS is enabled by default.
 */
data class ServerConfig(
    val activeIptvDns: String,
    val fallbackIptvDns: String,
    val dohEnabled: Boolean = true,
    val primaryDoh: String = "https://cloudflare-dns.com/dns-query",
    val secondaryDoh: String = "https://dns.google/dns-query",
    val streamTimeoutMs: Int = 10000,
    val bufferSizeLowRamKb: Int = 2_048,
    val bufferSizeStandardKb: Int = 8_192
)
