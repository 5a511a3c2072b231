/*
 * Builds the category list to show under parental-control rules. It drops the categories the
 * current state hides, then marks each remaining one as locked or not. Both holders are read at
 * call time.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.parental.ParentalControlState

class CategoryFilter(
    private val categoriesState: MutableState<List<com.selsatec.iptv.core.domain.model.Category>>,
    private val filterState: MutableState<ParentalControlState>
) {
    fun filterCategories(): List<com.selsatec.iptv.core.domain.model.Category> {
        val allCats = categoriesState.value
        val filtered = allCats.filter { cat ->
            val pcState = filterState.value
            // An unlocked session shows every category, but only while the PIN is not blocked by
            // the admin.
            val isUnlocked = pcState.isSessionUnlocked && !pcState.isPinBlockedByAdmin
            // A category counts as adult if it is flagged or if its name is detected as adult
            // text.
            val hardAdult = cat.isAdult || com.selsatec.iptv.core.domain.model.AdultContentDetector.isAdultText(cat.name)
            if (isUnlocked) {
                true
            } else if (pcState.hideAdultCompletely && hardAdult) {
                false
            } else if (cat.id in pcState.hiddenCategoryIds) {
                false
            } else {
                true
            }
        }
        return filtered.map {
            // Locking is stamped onto copies, so the list in categoriesState is left unchanged.
            val isCatLocked = filterState.value.isCategoryLocked(it)
            it.copy(isLocked = isCatLocked)
        }
    }
}
