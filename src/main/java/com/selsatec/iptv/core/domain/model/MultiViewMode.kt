package com.selsatec.iptv.core.domain.model

/**
 * Multi-view layouts by the number of simultaneous streams.
 */
enum class MultiViewMode(val count: Int) {
    TWO(2), FOUR(4), SIX(6), TWELVE(12)
}
