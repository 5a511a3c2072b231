/*
 * Walks the elements at the bottom level of a trie whose nodes hold 32 slots, keeping in path the
 * node at each level on the way to the current index. next() and previous() move index and refill
 * only the levels whose 5-bit slice of index changed. pathExhausted marks the position one past
 * the last element, where path still points at the last leaf.
 */
package trie

import java.util.NoSuchElementException

internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : TrieIteratorBase(index, size) {

    var depth                          = depth
    var path                           = arrayOfNulls<Any?>(depth)
    var pathExhausted                  = index == size

    init {
        path[0] = root
        // Starting at size, the path is filled toward size - 1. For example, index 40 with size 40
        // fills toward 39, ready for previous().
        fillPath(index - (if (pathExhausted) 1 else 0), root = 1)
        }


    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
            }

        val result = currentValue()
        index++

        when {
            index == size -> pathExhausted = true
            else          -> alignPath()
            }

        return result
        }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
            }

        index--
        when {
            pathExhausted -> pathExhausted = false
            else          -> alignPath(mask = 31)
            }

        return currentValue()
        }

    fun currentValue(): Any? =
        (path[depth - 1] as Array<Any?>)[
            index and 31
        ]

    // Fills the path levels starting at `root` with the nodes leading to `index`
    fun fillPath(index: Int, root: Int) {
        (root until depth).fold(initial = (depth - root) * 5) {
            shift, idx ->

            path[idx] = (
                path[idx - 1] as Array<Any?>
                )[
                (index shr shift) and 31
            ]
            shift - 5
            }
        }

    fun alignPath(mask: Int = 0) {
        var level = 0
        // Counts the low 5-bit groups equal to mask. For example, next() reaching index 32 gives
        // level 5, because its low group is 0.
        while (((index shr level) and 31) == mask) {
            level += 5
            }

        if (level > 0) {
            // Level 5 gives a start of depth - 1, so only the leaf level is refilled and the upper
            // nodes stay as they are.
            fillPath(index, depth - 1 - level / 5 + 1)
            }
        }

    }
