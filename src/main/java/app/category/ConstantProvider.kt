/*
 * Returns a constant when invoked: variant 0 gives null, and any other variant reads
 * DefaultValueHolder.value on each call.
 */
package app.category

class ConstantProvider(val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (variant) {
        0 -> null
        else -> DefaultValueHolder.value
    }

    companion object {
        val nullProvider = ConstantProvider(0)
        val defaultProvider = ConstantProvider(1)
    }
}
