package com.selsatec.iptv.core.domain.model

/**
 * Picture scaling, cycled FIT, FILL, 16:9, 4:3.
 */
enum class AspectRatio(val displayName: String) {
    FIT("Fit"), FILL("Fill"), FIXED_16_9("16:9"), FIXED_4_3("4:3")
}
