package density

import M0.b_2
import M0.m_2
import M0.n_2
import t2.w_2

data class DensityWithConverter(
    val density             : Float,
    val fontScale           : Float,
    val converter           : N0.a_2
) : b_2 {

    override fun a(): Float  = density

    override fun k(): Float  = fontScale

    override fun v(f: Float): Long = w_2.N(converter.a(f), 4294967296L)

    override fun I(l: Long): Float = when {
        // Only values whose m_2.b part equals the constant that v() passes to w_2.N are converted;
        // anything else throws.
        n_2.a(m_2.b(l), 4294967296L) -> converter.b(m_2.c(l))
        else                         -> error("Only Sp can convert to Px")
        }
    }
