/*
 * Holds a snapshot of parental-control settings and answers, for one category or channel, whether
 * it is locked or hidden. Each of the three checks first returns false when the session is
 * unlocked and the admin has not blocked the PIN. After that, it combines adult detection, gated
 * by the adult flags, with the explicit id sets.
 */
package app.parental

import com.selsatec.iptv.core.domain.model.AdultContentDetector
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel

data class ParentalControlState(
    val isCustomPinSet: Boolean,
    @JvmField val adultLockedByDefault: Boolean,
    @JvmField val hideAdultCompletely: Boolean,
    val isSessionUnlocked: Boolean,
    val isPinBlockedByAdmin: Boolean,
    val pinSource: String,
    val pinRevision: Int,
    val defaultPin: String,
    val lockedCategoryIds: Set<String>,
    val hiddenCategoryIds: Set<String>,
    val lockedChannelIds: Set<String>,
    val hiddenChannelIds: Set<String>,
    val itemLabels: Map<String, String>,
) {
    // Movies and series are locked by id as channels, so they are counted in lockedChannelIds.
    val lockedMovies: Set<String> get() = emptySet()
    val lockedSeries: Set<String> get() = emptySet()

    fun isCategoryLocked(category: Category): Boolean {
        // An unlocked session bypasses all restrictions unless the admin blocked the PIN.
        if (isSessionUnlocked && !isPinBlockedByAdmin) return false
        // A category counts as adult if it is flagged so or if the detector flags its name.
        val adult = category.isAdult || AdultContentDetector.isAdultText(category.name)
        // Explicit ids apply even when adultLockedByDefault is false. For example, a category
        // whose id is in lockedCategoryIds is locked with both adult flags off. hiddenCategoryIds
        // is not consulted here.
        return (adultLockedByDefault && adult) || category.id in lockedCategoryIds
    }

    fun isChannelHidden(channel: Channel): Boolean {
        if (isSessionUnlocked && !isPinBlockedByAdmin) return false
        val adult = channel.isAdult || AdultContentDetector.isAdultChannel(channel.name, channel.categoryName)
        // Hiding adult content needs both adultLockedByDefault and hideAdultCompletely. A channel
        // is also hidden when its category id is in hiddenCategoryIds.
        return (adultLockedByDefault && hideAdultCompletely && adult) || channel.id in hiddenChannelIds || channel.categoryId in hiddenCategoryIds
    }

    fun isChannelLocked(channel: Channel): Boolean {
        if (isSessionUnlocked && !isPinBlockedByAdmin) return false
        val adult = channel.isAdult || AdultContentDetector.isAdultChannel(channel.name, channel.categoryName)
        // Locking is checked separately from hiding, so a channel can be both hidden and locked. A
        // locked category locks all its channels.
        return (adultLockedByDefault && adult) || channel.id in lockedChannelIds || channel.categoryId in lockedCategoryIds
    }
}
