package app.category

import java.util.ArrayList

class ListBuilderAction(
    val variant: Int,
    val items: ArrayList<p0.Q_2>
) : Function1<p0.P_2, Unit> {

    override fun invoke(kolekce: p0.P_2) {
        var i = 0
        // Variants 0 and 3 call d, 1 and 2 call f, and the rest call g. Each item goes once in
        // list order, with both trailing arguments 0.
        when (variant) {
            0 -> {
                while (i < items.size) {
                    p0.P_2.d(kolekce, items[i], 0, 0)
                    i++
                }
            }
            1, 2 -> {
                while (i < items.size) {
                    p0.P_2.f(kolekce, items[i], 0, 0)
                    i++
                }
            }
            3 -> {
                while (i < items.size) {
                    p0.P_2.d(kolekce, items[i], 0, 0)
                    i++
                }
            }
            else -> {
                while (i < items.size) {
                    p0.P_2.g(kolekce, items[i], 0, 0)
                    i++
                }
            }
        }
    }
}
