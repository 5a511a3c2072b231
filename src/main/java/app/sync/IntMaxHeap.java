/*
 * Keeps ints in a list laid out as a binary max-heap, where slot 0 is the largest and slot i has
 * children 2i+1 and 2i+2. add sifts a new value up, and poll returns the root after removing every
 * copy of it.
 */
package app.sync;

import androidx.compose.runtime.ComposerKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class IntMaxHeap {
    public final int capacity;
    public final List<Integer> items;

    public IntMaxHeap() {
        // The default instance gets a capacity of 3 and an empty ArrayList.
        this(3, new ArrayList<>());
    }

    public IntMaxHeap(int capacity, List<Integer> items) {
        this.capacity = capacity;
        this.items = items;
    }

    public void add(int value) {
        List<Integer> items = this.items;
        // Only the root and the last slot are checked, so with items [9, 5, 7], adding 9 or 7
        // returns early but adding 5 stores a second 5.
        boolean duplicate = !items.isEmpty() && (items.get(0).intValue() == value || items.get(items.size() - 1).intValue() == value);
        if (duplicate) {
            return;
        }
        int k = items.size();
        items.add(Integer.valueOf(value));
        int k2 = k;
        // sift the new value up past smaller parents
        while (true) {
            if (k2 <= 0) {
                break;
            }
            // Parent index: (k+1)>>>1 minus 1 equals (k-1)/2, so k=4 gives parent 1 and k=2 gives
            // parent 0.
            int p = (k2 + 1) >>> 1;
            int j = p - 1;
            int e = items.get(j).intValue();
            // Equal values stop the climb, so a value never rises above an equal parent.
            if (value <= e) {
                break;
            }
            items.set(k2, Integer.valueOf(e));
            k2 = j;
        }
        // Parents were shifted down instead of swapped, so the new value is written once, into the
        // hole where the climb stopped.
        items.set(k2, Integer.valueOf(value));
    }

    public int poll() {
        int result;
        List<Integer> array = this.items;
        // Polling an empty heap raises an error through composeRuntimeError instead of returning a
        // value.
        if (!(array.size() > 0)) {
            ComposerKt.composeRuntimeError("Set is empty");
            throw null;
        }
        int root = array.get(0).intValue();
        // drop every copy of the root, moving the last element up and sifting it down
        while (true) {
            // Repeating while slot 0 still equals root removes duplicates too, so [9, 9, 4]
            // returns 9 and leaves [4]. The empty check ends the loop after the last element is
            // removed.
            if (array.isEmpty() || array.get(0).intValue() != root) {
                break;
            }
            array.set(0, CollectionsKt.last(array));
            array.remove(array.size() - 1);
            int N = array.size();
            // Only slots below size/2 have a left child; with 5 items, k runs over 0 and 1, whose
            // left children are 3 and lower.
            int n = array.size() >>> 1;
            int k = 0;
            while (true) {
                if (k >= n) {
                    break;
                }
                int ki = array.get(k).intValue();
                int l = ((k + 1) * 2) - 1;
                int el = array.get(l).intValue();
                int r = l + 1;
                int er = 0;
                // result is 1 when a right child exists and is larger than both the left child and
                // the parent, and 0 when the right child is larger than the left but not the
                // parent, which ends the sift. It is -1 when there is no right child or it is not
                // larger than the left, and then only the left child is compared.
                if (r < N) {
                    er = array.get(r).intValue();
                    if (er <= el) {
                        result = -1;
                    } else {
                        result = er <= ki ? 0 : 1;
                    }
                } else {
                    result = -1;
                }
                if (result == 1) {
                    array.set(k, Integer.valueOf(er));
                    array.set(r, Integer.valueOf(ki));
                    k = r;
                } else {
                    if (result == 0 || el <= ki) {
                        break;
                    }
                    array.set(k, Integer.valueOf(el));
                    array.set(l, Integer.valueOf(ki));
                    k = l;
                }
            }
        }
        return root;
    }
}
