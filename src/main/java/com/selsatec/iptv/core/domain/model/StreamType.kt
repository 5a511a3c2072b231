package com.selsatec.iptv.core.domain.model

/**
 * Kind of stream; stored by name in the database ("LIVE", "VOD", "SERIES"). Movies are VOD.
 */
enum class StreamType {
    LIVE, VOD, SERIES;

    companion object {
        val MOVIE = VOD
    }
}
