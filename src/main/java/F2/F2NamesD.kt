package F2

// Leftover names of the Kotlin standard library used by the first commit's compiled code, pointed at the real members.
// Java sees no typealias, so each name is an interface that is the real function type: a class implementing it is that
// function type.

/** kotlin.jvm.functions.Function2. */
interface e_2 : (Any?, Any?) -> Any?
