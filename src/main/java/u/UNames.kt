@file:Suppress("UNCHECKED_CAST")

package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

// Leftover names of Compose foundation's lazy lists used by the first commit's compiled code, pointed at the real
// members.

/** LazyItemScope */
typealias c_2 = LazyItemScope

/** LazyListScope.item$default(scope, key, contentType, content, mask): bit 0 of mask leaves key null, bit 1 contentType. */
fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, null, compiled(content))

/** items(count, key, contentType, itemContent) with a compiled item content. */
fun LazyListScope.b(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, compiled(itemContent))

// An unchecked cast: a compiled content block implements every FunctionN, which a checked cast to one arity refuses.
private fun <T> compiled(content: Any): T = content as T

/** LazyListScope. */
typealias f_2 = androidx.compose.foundation.lazy.LazyListScope
