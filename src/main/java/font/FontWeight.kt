package font

/**
 * Font weight in range of 1 to 1000.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    /**
     * Construction outside 1..1000 throws IllegalArgumentException, so every instance, including
     * the companion constants, holds a weight in range.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Compares this object with the specified object for order. Returns zero if this object is
     * equal to the specified [other] objects, a negative number if it's less than [other], or a
     * positive number if it's greater than [other].
     */
    override fun compareTo(other: FontWeight): Int {
        // Ordering follows the numeric weight alone, so Normal sorts before Bold.
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        if (weight != other.weight) return false

        return true
    }

    /**
     * Returning the weight keeps hashCode consistent with equals, which compares only weight.
     * FontWeight(700) and Bold are equal and hash alike.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * DemiBold is the same instance as SemiBold, so the two names compare and hash identically.
     */
    companion object {
        /**
         * W400 - Normal (Regular)
         */
        val Normal: FontWeight = FontWeight(400)

        /**
         * W500 - Medium, between regular and bold
         */
        val Medium: FontWeight = FontWeight(500)

        /**
         * W600 - Semi Bold (Demi Bold)
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * W600 - Semi Bold (Demi Bold)
         */
        val DemiBold: FontWeight = SemiBold

        /**
         * W700 - Bold
         */
        val Bold: FontWeight = FontWeight(700)

        /**
         * W800 - Extra Bold (Ultra Bold)
         */
        val ExtraBold: FontWeight = FontWeight(800)

        /**
         * W900 - Black, the thickest
         */
        val Black: FontWeight = FontWeight(900)

        private val values = listOf(
            FontWeight(100), FontWeight(200), FontWeight(300), Normal, Medium, SemiBold, Bold, ExtraBold, Black
        )
    }
}
