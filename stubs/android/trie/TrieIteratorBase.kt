// Stand-in for compose-runtime's internal AbstractListIterator (Kotlin-internal, not callable from here),
// for the repo's copy of the persistent-collection trie iterator.
package trie

/**
 * List iterator position shared by the trie iterators: [index] is the next element's index out of
 * [size] elements.
 */
internal abstract class TrieIteratorBase(
    var index: Int,
    val size: Int
) : ListIterator<Any?> {

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
    }
