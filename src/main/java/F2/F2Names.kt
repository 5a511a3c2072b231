package F2

// Leftover names of the Kotlin standard library used by the first commit's compiled code, pointed at the real members.
// Java sees no typealias, so each name is an interface that is the real function type: a class implementing it is that
// function type.

/** kotlin.jvm.functions.Function2. */
interface e_2 : (Any?, Any?) -> Any?

/** kotlin.jvm.functions.Function4, whose invoke R8 renamed to a. */
interface g : (Any?, Any?, Any?, Any?) -> Any? {
    fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = a(p1, p2, p3, p4)
}
