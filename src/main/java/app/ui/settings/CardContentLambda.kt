package app.ui.settings

import F.h1_2

/**
 * Draws one of six layouts picked by variant; any variant outside 0 to 4 gets the "💬 Subs" layout.
 */
class CardContentLambda(

    private val title    : String,
    private val isLive   : Boolean,
    private val variant  : Int

    ) : Function2<I.m_2, Int, Unit> {

    /**
     * Same fields with isLive first; the two constructors differ by parameter types, so argument
     * order picks one.
     */
    constructor(

        isLive   : Boolean,
        title    : String,
        variant  : Int

        ) : this(title, isLive, variant)

    override fun invoke(p1: I.m_2, p2: Int) {

        // Only variant 0 uses this modifier unpadded; every other variant pads it first.
        val modifier = U.l_2.a

        when (variant) {


            0 -> {

                // The body is left out only when p2 and 3 equals 2, as for p2 = 6, and B() is
                // true; every variant repeats this check.
                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                val measurePolicy = t.n_2.e(U.b_2.i, false)
                val composer = p1 as I.q_2
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = U.a_2.d(p1, modifier)
                val nodeFactory = r0.i_2.b
                // The calls from X() to the closing p(true) must keep this order; variants 2 and 3
                // repeat the same sequence.
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                    }
                else composer.g0()
                I.d_2.Y(r0.i_2.e, p1, measurePolicy)
                I.d_2.Y(r0.i_2.d, p1, localMap)
                val setKeyHash = r0.i_2.f
                // The key hash is written when O is set or when K() differs from P.
                if (composer.O || composer.K() != keyHash) {
                    kotlin.jvm.internal.k_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                I.d_2.Y(r0.i_2.c, p1, materialized)

                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                h1_2.a(
                    title, null, color,
                    t2.w_2.A(
                        when {
                            // Only the title "CLR" drops from size 18 to 12.
                            title != "CLR" -> 18
                            else           -> 12
                            }
                        ),
                    null, F0.k_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p1, 196608, 0, 131026
                    )
                composer.p(true)

                }

            1 -> {

                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                val fontSize = t2.w_2.A(12)
                val fontWeight = when {
                    isLive -> F0.k_2.j
                    else   -> F0.k_2.h
                    }
                val padding = androidx.compose.foundation.layout.b_2.f(modifier, 12, 6)
                // Variant 1 emits the text directly, with no X() and p(true) around it.
                h1_2.a(
                    title, padding, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, p1, 3120, 0, 131024
                    )

                }

            2 -> {

                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                // Unlike variant 0, this node's modifier is padded by 4 before U.a_2.d.
                val padding = androidx.compose.foundation.layout.b_2.g(modifier, 4, 0.0f, 2)
                val measurePolicy = t.n_2.e(U.b_2.i, false)
                val composer = p1 as I.q_2
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = U.a_2.d(p1, padding)
                val nodeFactory = r0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                    }
                else composer.g0()
                I.d_2.Y(r0.i_2.e, p1, measurePolicy)
                I.d_2.Y(r0.i_2.d, p1, localMap)
                val setKeyHash = r0.i_2.f
                if (composer.O || composer.K() != keyHash) {
                    kotlin.jvm.internal.k_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                I.d_2.Y(r0.i_2.c, p1, materialized)

                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                val fontSize = t2.w_2.A(11)
                val fontWeight = when {
                    isLive -> F0.k_2.j
                    else   -> F0.k_2.h
                    }
                h1_2.a(
                    title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, p1, 3072, 3120, 120786
                    )
                composer.p(true)

                }

            3 -> {

                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                val padding = androidx.compose.foundation.layout.b_2.f(modifier, 6, 3)
                val verticalAlignment = U.b_2.o
                val arrangement = t.j_2.a
                val measurePolicy = t.Q_2.a(t.g(4), verticalAlignment, p1, 54)
                val composer = p1 as I.q_2
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = U.a_2.d(p1, padding)
                val nodeFactory = r0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                    }
                else composer.g0()
                I.d_2.Y(r0.i_2.e, p1, measurePolicy)
                I.d_2.Y(r0.i_2.d, p1, localMap)
                val setKeyHash = r0.i_2.f
                if (composer.O || composer.K() != keyHash) {
                    kotlin.jvm.internal.k_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                I.d_2.Y(r0.i_2.c, p1, materialized)

                // Индикатор аудио дорожки
                if (isLive) {
                    // Each branch opens with its own T() key and closes with p(false); the two
                    // keys differ.
                    composer.T(-1964508815)
                    h1_2.a(
                        "\uD83D\uDD0A", null, 0L, t2.w_2.A(10), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, p1, 3078, 0, 131062
                        )
                    h1_2.a(
                        "LIVE AUDIO", null, b0.t_2.c, t2.w_2.A(9), null, F0.k_2.l, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, p1, 200070, 0, 131026
                        )
                    composer.p(false)
                    }
                else {
                    composer.T(-1964331650)
                    h1_2.a(
                        "\uD83D\uDD07", null, 0L, t2.w_2.A(9), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, p1, 3078, 0, 131062
                        )
                    composer.p(false)
                    }

                // The title here ignores isLive: its color is b0.t_2.c either way.
                val color = b0.t_2.c
                val fontSize = t2.w_2.A(10)
                val fontWeight = F0.k_2.i
                h1_2.a(
                    title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, p1, 200064, 3072, 122834
                    )
                composer.p(true)

                }

            4 -> {

                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                // The title follows the prefix with no separator, so any spacing has to come from
                // title.
                val text = "🔊 Audio" + title
                // The idle color is b0.t_2.c, not White as in variants 0 to 2.
                val color = when {
                    isLive -> Red
                    else   -> b0.t_2.c
                    }
                val fontSize = t2.w_2.A(11)
                val fontWeight = F0.k_2.j
                h1_2.a(
                    text, androidx.compose.foundation.layout.b_2.f(modifier, 10, 7), color, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, p1, 199728, 3456, 118736
                    )
            }
            else -> {

                if ((p2 and 3) == 2 && (p1 as I.q_2).B()) {
                    (p1 as I.q_2).O()
                    return
                    }

                // Same as variant 4 except the prefix; DPadCardLambda kind 2 passes variant 5,
                // which lands here.
                val text = "💬 Subs" + title
                val color = when {
                    isLive -> Red
                    else   -> b0.t_2.c
                    }
                val fontSize = t2.w_2.A(11)
                val fontWeight = F0.k_2.j
                h1_2.a(
                    text, androidx.compose.foundation.layout.b_2.f(modifier, 10, 7), color, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, p1, 199728, 3456, 118736
                    )
            }
            }
        }
        }
