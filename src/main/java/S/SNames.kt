// Leftover names of Compose runtime used by the first commit's compiled code, pointed at the real members
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S

/**
 * SnapshotKt's globals: b is the snapshot lock, g the list of registered apply observers (a private
 * field, reached by reflection).
 */
object p_2 {
    private val applyObservers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
        .getDeclaredField("applyObservers").apply { isAccessible = true }

    val b: Any get() = androidx.compose.runtime.snapshots.lock

    var g: List<Any?>
        @Suppress("UNCHECKED_CAST")
        get() = applyObservers.get(null) as List<Any?>
        set(value) = applyObservers.set(null, value)
}
