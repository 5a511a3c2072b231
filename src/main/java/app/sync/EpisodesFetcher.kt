/*
 * Loads one series' episode list from a remote series-info endpoint and turns it into sorted
 * episodes with direct stream URLs. fetch calls the repository's API with the stored credentials
 * and series id, reads the JSON object of seasons, builds one Episode per entry that has an id,
 * and orders the result with KeySelector kinds 0 and 1. Any exception thrown along the way ends in
 * a failed Result instead of escaping.
 */
package app.sync

import com.selsatec.iptv.core.domain.model.Episode
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class EpisodesFetcher(
    private val serverUrl: String,
    private val repository: ChannelSyncRepository,
    private val username: String,
    private val password: String,
    private val seriesId: Int,
) {
    /**
     * The suppression covers casting the KeySelector instances to typed selector functions for
     * compareBy.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): Result<List<Episode>> {
        return try {
            // Trailing slashes are trimmed so a server URL ending in a slash does not give a
            // double slash before /series; a blank server URL falls back to a fixed default host.
            val base =
                serverUrl
                    .trimEnd('/')
                    .ifBlank { "https://iptv.example" }
            val body =
                repository.api.getSeriesInfo(username, password, seriesId)
            // The response body is re-serialized into a Gson tree; a null body becomes JsonNull,
            // which fails the object check below just like an HTTP error does.
            val json = com.google.gson.Gson().toJsonTree(body.body())
            if (!body.isSuccessful || json !is JsonObject) {
                error("Series info unavailable (HTTP ${body.code()})")
            }
            // "episodes" is { "season_number": [ {episode}, ... ], ... }
            val episodesElement = json.asJsonObject["episodes"] ?: return Result.success(emptyList())
            val out = arrayListOf<Episode>()
            when (episodesElement) {
                is JsonObject -> {
                    for ((seasonKey, array) in episodesElement.asJsonObject.entrySet()) {
                        // A non-numeric season key such as "extras" is counted as season 1.
                        val season = seasonKey.toIntOrNull() ?: 1
                        if (array !is JsonArray) continue
                        array.asJsonArray.forEachIndexed { index, element ->
                            if (element !is JsonObject) return@forEachIndexed
                            val e = element.asJsonObject
                            val id = e["id"]?.asString.orEmpty()
                            // A missing episode_num uses position plus one, so the third entry
                            // becomes episode 3; a non-numeric value makes asInt throw, which
                            // fails the whole fetch through the catch.
                            val num = e["episode_num"]?.asInt ?: (index + 1)
                            val title = repository.sanitizeName(
                                e["title"]?.asString
                                    ?: "Episode $num"
                            )
                            val ext = e["container_extension"]?.asString
                                ?.takeIf { it.isNotBlank() } ?: "mp4"
                            // Entries with no id, or a blank one, are skipped because the id forms
                            // the stream file name.
                            if (id.isNotBlank()) {
                                // For id 42 and extension mkv the URL ends in
                                // /series/<username>/<password>/42.mkv after the trimmed base.
                                out +=
                                    Episode(
                                        id = id,
                                        seriesId = seriesId,
                                        seasonNumber = season,
                                        episodeNumber = num,
                                        title = title,
                                        containerExtension = ext,
                                        streamUrl = "$base/series/$username/$password/$id.$ext",
                                    )
                            }
                        }
                    }
                }
                else -> {}
            }
            // Sorted by season, then by episode number
            Result.success(
                out.sortedWith(
                    compareBy(
                        KeySelector(0) as (Episode) -> Comparable<*>?,
                        KeySelector(1) as (Episode) -> Comparable<*>?,
                    )
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
