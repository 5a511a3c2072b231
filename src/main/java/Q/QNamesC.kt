// Leftover names of the Compose runtime used by the first commit's compiled code, pointed at the real members
package Q

/** The runtime's ComposableLambdaImpl under its leftover name, for Java callers: (key, block, tracked). */
class a_2(key: Int, block: Any, tracked: Boolean) : lambdas.ComposableBlock(key, block, tracked)
