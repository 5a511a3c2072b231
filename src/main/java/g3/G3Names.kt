package g3

// Leftover names of Compose UI geometry used by the first commit's compiled code, pointed at the real members.

/** The merged class; only its OffsetKt member here. */
object k_2 {
    /** OffsetKt.Offset(x, y), packed as Offset packs it: x's float bits high, y's low. */
    fun j(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
