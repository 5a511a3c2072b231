package app.category

class ComposableUpdateAction(
    val target: U.o_2,
    val content: Q.a_2,
    val flags: Int,
    val variant: Int
) : Function2<I.m_2, Int, Unit> {

    override fun invoke(komposer: I.m_2, zmena: Int) {
        // The lowest bit is always set in the value passed on, whatever flags holds.
        val updatedValue = I.d_2.c0(flags or 1)
        when (variant) {
            0 -> t2.w_2.f(target, content, komposer, updatedValue)
            else -> g3.k_2.o(target, content, komposer, updatedValue)
        }
    }
}
