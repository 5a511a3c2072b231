/*
 * When kind is 4, turns each emitted list of stored category entities into domain categories, puts
 * an "all" entry and a favourites entry for the stream type held in extra in front, and passes the
 * combined list on to owner, which must be a FlowCollector. Any other kind value sends nothing on.
 */
package app.category

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.domain.model.AdultContentDetector
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CategoryFlowCollector(
    val owner: Any?,
    val extra: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                // Maps the stored entities to categories and puts the "all" and favourites entries first
                val entities = value as List<CategoryEntity>
                val categories = entities.map { entity ->
                    val adult = entity.isAdult || AdultContentDetector.isAdultText(entity.name)
                    Category(
                        entity.id,
                        entity.name,
                        StreamType.valueOf(entity.type),
                        entity.itemCount,
                        entity.isLocked || adult,
                        adult
                    )
                }
                // Sums the item counts of all categories: counts 3 and 5 give 8, shown as "(8)" in
                // the label, while a total of 0 leaves the count out.
                var total = 0
                for (category in categories) {
                    total += category.itemCount
                }
                val streamType = extra as StreamType
                val label = when (streamType) {
                    StreamType.LIVE ->
                        if (total > 0) "\ud83c\udf10 ALL CHANNELS ($total)" else "\ud83c\udf10 ALL CHANNELS"
                    StreamType.VOD ->
                        if (total > 0) "\ud83c\udfac ALL MOVIES ($total)" else "\ud83c\udfac ALL MOVIES"
                    StreamType.SERIES ->
                        if (total > 0) "\ud83d\udcfa ALL SERIES ($total)" else "\ud83d\udcfa ALL SERIES"
                }
                // The favourites entry always starts with an item count of 0, and both special
                // entries are unlocked.
                val result = listOf(
                    Category("all_streams_special_cat", label, streamType, total, false),
                    Category("favorites_special_cat", "\u2b50 FAVORITES", streamType, 0, false)
                ) + categories
                (owner as FlowCollector<Any?>).emit(result)
            }
        }
    }
}
