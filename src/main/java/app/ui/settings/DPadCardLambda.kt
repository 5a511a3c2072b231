package app.ui.settings

import F.a1_2
import androidx.compose.ui.Modifier as FillElement
import app.iptv.ui.PlayerMenuContent
import app.render.B
import app.render.O
import app.render.g
import b0.c
import t2.a

/**
 * Kind 0 wraps CardContentLambda variant 0, kinds 1 and 2 wrap variants 4 and 5, and any other
 * kind wraps PlayerMenuContent.
 */
class DPadCardLambda(

    private val title            : String,
    private val kind             : Int

    ) : F2.g {

    override fun a(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
        ): Any? {

        // p1 is never read; p2 must be a Boolean and p4 a Number, or the casts throw.
        val focused = p2 as Boolean
        val composer = p3 as I.m_2
        val changed = (p4 as Number).toInt()

        when (kind) {

            0 -> {

                // If bits 0x30 of changed are clear, this adds 32 when g(focused) is true, else
                // 16.
                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        (composer as I.q_2).g(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                // Skips only when bits 0x80 and 0x10 are set and bit 0x01 is clear: changed 0x80
                // with g false gives 144.
                if ((dirty and 0x91) == 144 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    }

                else {

                    // Only kind 0 passes a fill element; the other kinds pass null and 57 instead
                    // of 56 as the last argument.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val containerColor = when {
                        focused -> BrilliantBlue
                        else    -> CardBackground
                        }
                    a1_2.a(
                        fill,
                        y.e_2.a(10),
                        containerColor,
                        0.0f,
                        0.0f,
                        t2.w_2.a(1, b0.P_2.b(869576503)),
                        Q.b_2.b(
                            1188745017,
                            CardContentLambda(title, focused, 0),
                            composer
                            ),
                        composer,
                        14155782,
                        56
                        )
                    }

                }

            1 -> {

                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        (composer as I.q_2).g(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                if ((dirty and 0x91) == 144 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    }

                else {

                    val containerColor = when {
                        focused -> FocusedChip
                        else    -> b0.P_2.c(3424528699L)
                        }
                    // Kinds 1 and 2 differ only in the Q.b_2.b key and the content variant.
                    a1_2.a(
                        null,
                        y.e_2.a(8),
                        containerColor,
                        0.0f,
                        0.0f,
                        t2.w_2.a(1, b0.P_2.b(1440001847)),
                        Q.b_2.b(
                            -1139560937,
                            CardContentLambda(title, focused, 4),
                            composer
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            2 -> {

                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        (composer as I.q_2).g(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                if ((dirty and 0x91) == 144 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    }

                else {

                    val containerColor = when {
                        focused -> FocusedChip
                        else    -> b0.P_2.c(3424528699L)
                        }
                    a1_2.a(
                        null,
                        y.e_2.a(8),
                        containerColor,
                        0.0f,
                        0.0f,
                        t2.w_2.a(1, b0.P_2.b(1440001847)),
                        Q.b_2.b(
                            -184487434,
                            CardContentLambda(title, focused, 5),
                            composer
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            else -> {

                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        (composer as I.q_2).g(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                if ((dirty and 0x91) == 144 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    }

                else {

                    val containerColor = when {
                        focused -> BrilliantBlue
                        else    -> b0.P_2.c(3138328362L)
                        }
                    // Unlike kinds 0 to 2, the border color comes from BrilliantBlue with 0.8
                    // instead of a fixed b0.P_2.b value.
                    a1_2.a(
                        null,
                        y.e_2.a(21),
                        containerColor,
                        0.0f,
                        0.0f,
                        t2.w_2.a(1, b0.t_2.c(0.8f, BrilliantBlue)),
                        Q.b_2.b(
                            1078467200,
                            PlayerMenuContent(focused, title),
                            composer
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            }

        // The result is always Unit, whatever the kind.
        return Unit
        }

    }
