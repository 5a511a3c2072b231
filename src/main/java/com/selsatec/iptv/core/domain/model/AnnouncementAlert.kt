/*
 * Carries one announcement's title and message in En and Ur variants; the defaults describe no
 * alert, of type info and dismissible.
 */
package com.selsatec.iptv.core.domain.model

data class AnnouncementAlert(
    val hasAlert: Boolean = false,
    val alertId: String = "",
    val type: String = "info",
    val titleEn: String = "",
    val titleUr: String = "",
    val messageEn: String = "",
    val messageUr: String = "",
    val dismissible: Boolean = true,
    val actionUrl: String? = null
)
