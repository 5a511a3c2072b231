package F2

// Leftover names of the Kotlin standard library used by the first commit's compiled code, pointed at the real members.

/** kotlin.jvm.functions.Function4, whose invoke R8 renamed to a. */
interface g : (Any?, Any?, Any?, Any?) -> Any? {
    fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = a(p1, p2, p3, p4)
}
