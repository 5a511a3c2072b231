/*
 * Adapts a flow of database row lists into lists of domain models by wrapping a downstream
 * collector, so each emitted list is converted and passed on. An integer kind picks the
 * conversion: favorite rows become channels, series or movies, while series and movie table rows
 * become series and movies. Every upstream value must be a list whose items are the row type the
 * kind expects; otherwise the casts throw ClassCastException inside emit, which propagates to
 * whoever collects the flow. Emission is one to one, so an empty list is forwarded as an empty
 * list.
 */
package app.sync

import com.selsatec.iptv.core.data.db.FavoriteEntity
import com.selsatec.iptv.core.data.db.SeriesEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Series
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.core.domain.model.VodMovie
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps downstream and receives upstream values of type T; R must be the list type the chosen kind
 * produces, since the final cast to R is unchecked under erasure and a mismatch only shows up
 * where downstream code reads the elements.
 */
class MappingCollector<T, R>(
        val downstream: FlowCollector<R>,
        val kind: Int
) : FlowCollector<T> {
        /**
         * Maps the whole list eagerly with map before a single downstream emit, so downstream is
         * called once per upstream value; kinds 0 to 5 are matched explicitly and any other value,
         * including negative ones, takes the last branch.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
                when (kind) {
                        // Kind 0 turns favorite rows into channels, with isFavorite set to true
                        // for every item.
                        0 ->
                                downstream.emit(
                                        ((value as List<*>).map {
                                                // Items are cast one by one, so a list mixing row
                                                // types throws at the first wrong item and nothing
                                                // is emitted for that list.
                                                val entity = it as FavoriteEntity
                                                // The string id is streamId, or streamUrl when
                                                // streamId is empty; the numeric id parses streamId
                                                // and falls back to 0, so a row with streamId "123"
                                                // gets 123 and one with an empty streamId gets its
                                                // streamUrl as id and the number 0.
                                                Channel(
                                                        entity.streamId.ifEmpty { entity.streamUrl },
                                                        entity.streamId.toIntOrNull() ?: 0,
                                                        entity.name,
                                                        entity.streamUrl,
                                                        entity.logoUrl,
                                                        entity.categoryId,
                                                        entity.categoryName,
                                                        // Unknown stored types fall back to live
                                                        try {
                                                                // valueOf matches the exact constant name, so a
                                                                // stored "live" in lower case throws and lands in
                                                                // the catch just like an unknown name.
                                                                StreamType.valueOf(entity.streamType)
                                                        } catch (e: Exception) {
                                                                StreamType.LIVE
                                                        },
                                                        isFavorite = true
                                                )
                                        }) as R
                                )
                        // Kind 1 builds series from favorite rows with the same id rules as kind
                        // 0; fields the row does not supply, such as rating and plot, are left to
                        // the Series defaults.
                        1 -> downstream.emit(((value as List<*>).map {
                                                val entity = it as FavoriteEntity
                                                Series(
                                                        entity.streamId.ifEmpty { entity.streamUrl },
                                                        entity.streamId.toIntOrNull() ?: 0,
                                                        entity.name,
                                                        entity.logoUrl,
                                                        categoryId = entity.categoryId,
                                                        categoryName = entity.categoryName,
                                                        isFavorite = true
                                                )
                                        }) as R)
                        // Kind 2 copies series table rows field by field in constructor order,
                        // keeping the row's own favorite flag instead of forcing it to true.
                        2 -> downstream.emit(((value as List<*>).map {
                                                val entity = it as SeriesEntity
                                                Series(
                                                        entity.id,
                                                        entity.seriesId,
                                                        entity.title,
                                                        entity.coverUrl,
                                                        entity.rating,
                                                        entity.releaseDate,
                                                        entity.genre,
                                                        entity.plot,
                                                        entity.categoryId,
                                                        entity.categoryName,
                                                        entity.isFavorite
                                                )
                                        }) as R)
                        // Kind 3 applies exactly the same series row mapping as kind 2.
                        3 -> downstream.emit(((value as List<*>).map {
                                                val entity = it as SeriesEntity
                                                Series(
                                                        entity.id,
                                                        entity.seriesId,
                                                        entity.title,
                                                        entity.coverUrl,
                                                        entity.rating,
                                                        entity.releaseDate,
                                                        entity.genre,
                                                        entity.plot,
                                                        entity.categoryId,
                                                        entity.categoryName,
                                                        entity.isFavorite
                                                )
                                        }) as R)
                        // Kind 4 builds movies from favorite rows using kind 0's id rules; the
                        // container extension is fixed to "mp4" whatever the stored stream URL
                        // points to, and that URL is passed through unchanged.
                        4 -> downstream.emit(((value as List<*>).map {
                                                val entity = it as FavoriteEntity
                                                VodMovie(
                                                        entity.streamId.ifEmpty { entity.streamUrl },
                                                        entity.streamId.toIntOrNull() ?: 0,
                                                        entity.name,
                                                        "mp4",
                                                        entity.logoUrl,
                                                        streamUrl = entity.streamUrl,
                                                        categoryId = entity.categoryId,
                                                        categoryName = entity.categoryName,
                                                        isFavorite = true
                                                )
                                        }) as R)
                        // Kind 5 copies movie table rows positionally, including duration and
                        // stream URL, and keeps the row's own favorite flag.
                        5 -> downstream.emit(((value as List<*>).map {
                                                val entity = it as VodMovieEntity
                                                VodMovie(
                                                        entity.id,
                                                        entity.streamId,
                                                        entity.title,
                                                        entity.containerExtension,
                                                        entity.posterUrl,
                                                        entity.rating,
                                                        entity.releaseDate,
                                                        entity.genre,
                                                        entity.plot,
                                                        entity.durationSeconds,
                                                        entity.streamUrl,
                                                        entity.categoryId,
                                                        entity.categoryName,
                                                        isFavorite = entity.isFavorite
                                                )
                                        }) as R)
                        else -> downstream.emit(((value as List<*>).map {
                                                // Any kind other than 0 to 5 uses the same movie row
                                                // mapping as kind 5, so a list of favorite or series
                                                // rows sent with an unexpected kind fails on this
                                                // cast.
                                                val entity = it as VodMovieEntity
                                                VodMovie(
                                                        entity.id,
                                                        entity.streamId,
                                                        entity.title,
                                                        entity.containerExtension,
                                                        entity.posterUrl,
                                                        entity.rating,
                                                        entity.releaseDate,
                                                        entity.genre,
                                                        entity.plot,
                                                        entity.durationSeconds,
                                                        entity.streamUrl,
                                                        entity.categoryId,
                                                        entity.categoryName,
                                                        isFavorite = entity.isFavorite
                                                )
                                        }) as R)
                }
        }
}
