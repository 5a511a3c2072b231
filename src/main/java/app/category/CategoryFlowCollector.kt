package app.category

import F.m1_2
import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.domain.model.AdultContentDetector
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The value of kind picks the branch, and each branch casts owner, extra and the emitted value to
 * its own types, so the arguments must match the kind used.
 */
class CategoryFlowCollector(
    val owner: Any?,
    val extra: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Fixes kind 5, so the arguments are the predicate and the ref that receives the match.
     */
    constructor(flowRef: suspend (Any?) -> Boolean, ref: Ref.ObjectRef<Any?>) : this(flowRef, ref, 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                // Stores the first value the predicate accepts and aborts the collection
                if ((owner as suspend (Any?) -> Boolean).invoke(value)) {
                    val aktivniFlow = extra
                    (aktivniFlow as Ref.ObjectRef<Any?>).element = value
                    // The match is stored in the ref before this throw, and throwing is what ends
                    // the collection after the first match.
                    throw S2.a_2(this)
                }
            }
            4 -> {
                // Maps the stored entities to categories and puts the "all" and favourites entries first
                val entities = value as List<CategoryEntity>
                val categories = entities.map { entity ->
                    val adult = entity.isAdult || AdultContentDetector.isAdultText(entity.name)
                    Category(
                        entity.id,
                        entity.name,
                        StreamType.valueOf(entity.type),
                        entity.itemCount,
                        entity.isLocked || adult,
                        adult
                    )
                }
                // For item counts 120 and 30 the total is 150, giving "ALL CHANNELS (150)". A
                // total of 0 leaves the count out of the label.
                var total = 0
                for (category in categories) {
                    total += category.itemCount
                }
                val streamType = extra as StreamType
                val label = when (streamType) {
                    StreamType.LIVE ->
                        if (total > 0) "\ud83c\udf10 ALL CHANNELS ($total)" else "\ud83c\udf10 ALL CHANNELS"
                    StreamType.MOVIE ->
                        if (total > 0) "\ud83c\udfac ALL MOVIES ($total)" else "\ud83c\udfac ALL MOVIES"
                    StreamType.SERIES ->
                        if (total > 0) "\ud83d\udcfa ALL SERIES ($total)" else "\ud83d\udcfa ALL SERIES"
                }
                // The "all" and favourites entries always come first, ahead of the mapped
                // categories, and favourites always carries a count of 0.
                val result = listOf(
                    Category("all_streams_special_cat", label, streamType, total, false),
                    Category("favorites_special_cat", "\u2b50 FAVORITES", streamType, 0, false)
                ) + categories
                (owner as FlowCollector<Any?>).emit(result)
            }
            // l_2 adds one to the shared counter, while m_2 and k_2 each take one off. Any other
            // message leaves it unchanged.
            3 -> {
                val zprava = value as s.i_2
                val stateHolder = owner as Ref.IntRef
                var aktivni = stateHolder.element

                if (zprava is s.l_2) aktivni++
                else if (zprava is s.m_2) aktivni--
                else if (zprava is s.k_2) aktivni--

                stateHolder.element = aktivni
                // For example, two l_2 messages and then one m_2 leave 1, which still counts as
                // active.
                val jeAktivni = aktivni > 0

                val series = extra as m1_2
                // It writes and calls B only when the flag flips, so repeated messages with no
                // change do nothing here.
                if (series.g != jeAktivni) {
                    series.g = jeAktivni
                    r0.f_2.r(series).B()
                }
            }
            2 -> {
                val zprava = value as s.i_2
                val stateHolder = owner as E.y_2
                if (zprava is s.n_2) {
                    if (stateHolder.m) stateHolder.q0(zprava)
                    else stateHolder.n.a(zprava)
                } else {
                    (stateHolder.j ?: E.E_2(stateHolder.i, stateHolder.d).also {
                        r0.f_2.m(stateHolder)
                        stateHolder.j = it
                    }).c(zprava, extra as CoroutineScope)
                }
            }
            1 -> {
                val zprava = value as s.i_2
                val stateHolder = owner as E.a_2
                if (zprava is s.l_2) {
                    val bezPodminek = zprava as s.l_2
                    val pocetPrehravacu = stateHolder.m
                    // The factory is built on first use and kept in l.
                    val fabrika = stateHolder.l ?: E.B_2.a(stateHolder.k)
                        .also { stateHolder.l = it }
                    val novyPrehravec = fabrika.a(stateHolder)
                    val m = stateHolder.g
                    val serverId = stateHolder.o
                    val pokusyOpakovani = stateHolder.p
                    val nadpis = (stateHolder.i.value as b0.t_2).a
                    val headerSet = (stateHolder.j.value as E.h_2).d
                    val userAgent = stateHolder.q
                    novyPrehravec.b(bezPodminek, m, serverId, pokusyOpakovani, nadpis, headerSet, userAgent)
                    pocetPrehravacu.value = novyPrehravec
                } else if (zprava is s.m_2) {
                    // m_2 and k_2 both call d on the current value of m, and do nothing if it is
                    // null.
                    val prehravec = stateHolder.m.value as E.u_2?
                    prehravec?.d()
                } else if (zprava is s.k_2) {
                    val prehravec = stateHolder.m.value as E.u_2?
                    prehravec?.d()
                } else {
                    stateHolder.d.c(zprava, extra as CoroutineScope)
                }
            }
            0 -> {
                val cil = (value as a0.c_2).a
                val stateHolder = owner as o.d_2
                val trateOk = g3.k_2.g0((stateHolder.d() as a0.c_2).a)
                val nacteno = g3.k_2.g0(cil)
                val komponentaUp = extra

                // Animates only when both positions are specified and differ in this coordinate, otherwise snaps
                if (trateOk && nacteno && a0.c_2.e((stateHolder.d() as a0.c_2).a) != a0.c_2.e(cil)) {
                    val drZjistiProblem = OffsetAnimationBlock(stateHolder, cil, null)
                    O2.x_2.r(komponentaUp as CoroutineScope, null, null, drZjistiProblem, 3)
                } else {
                    stateHolder.e(a0.c_2(cil))
                }
            }
            else -> {
                val zprava = value as s.i_2
                val seznam = owner as ArrayList<Any>
                // d_2 is added and e_2 removes its a. The flag stays true while any item remains.
                if (zprava is s.d_2) {
                    seznam.add(zprava)
                } else if (zprava is s.e_2) {
                    seznam.remove(zprava.a)
                }
                (extra as I.g0_2).value = !seznam.isEmpty()
            }
        }
    }
}
