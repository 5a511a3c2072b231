package app.home

// Content-type lookup for list items: the item is read (so a bad index still fails) and no content type is reported.
internal class ListIndexAccessor(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Every kind behaves the same way: items.get throws IndexOutOfBoundsException for an index
     * outside 0 until size, and otherwise null is returned.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                items.get(index)
                return null
            }

            1 -> {
                items.get(index)
                return null
            }

            2 -> {
                items.get(index)
                return null
            }

            3 -> {
                items.get(index)
                return null
            }

            4 -> {
                items.get(index)
                return null
            }

            else -> {
                items.get(index)
                return null
            }
        }
    }
}
