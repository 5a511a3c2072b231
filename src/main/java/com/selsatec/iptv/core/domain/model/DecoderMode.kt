package com.selsatec.iptv.core.domain.model

/**
 * Video decoder choice: AUTO lets the player choose, HARDWARE and SOFTWARE restrict the codec list.
 */
enum class DecoderMode {
    AUTO, HARDWARE, SOFTWARE
}
