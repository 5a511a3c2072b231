// Leftover names of the Compose runtime used by the first commit's compiled code, pointed at the real members
package Q

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's ComposableLambdaImpl, built as the singleton tables call it: (key, block, tracked). */
class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
