package app.render

import kotlin.jvm.internal.Lambda

internal class CallbackAction(
    private val kind: Int,
    private val callback: Any?,
    private val argument: Boolean,
) : Lambda<Unit>(0), () -> Unit {

    constructor(callback: () -> Unit, argument: Boolean) : this(
        kind = 2,
        callback = callback,
        argument = argument,
    )

    override fun invoke() {
        when (kind) {
            // Passes the inverted flag to the callback.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val typedCallback = callback as (Boolean) -> Unit
                typedCallback(!argument)
            }
            // Stores the flag on the holder and notifies its listener.
            1 -> {
                val state = callback as d.b_2
                state.a = argument
                val listener = state.c
                if (listener != null) {
                    @Suppress("UNCHECKED_CAST")
                    (listener as () -> Unit).invoke()
                }
            }
            // Runs the callback only while the flag is set.
            else -> {
                if (argument) {
                    @Suppress("UNCHECKED_CAST")
                    (callback as () -> Unit).invoke()
                }
            }
        }
    }
}
