package app.lists

/**
 * A lazy list's key by item index: keySelector applied to the item at that index. The category list passes kind 15
 * (its categories keyed by id); keys must be unique within the list.
 */
class IndexedKey(
    private val keySelector: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])!!
}
