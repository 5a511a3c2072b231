/*
 * Turns an M3U playlist stream into category, live channel, movie and series entities.
 * parsePlaylist holds the latest #EXTINF line until its URL line arrives, reads quoted attributes
 * with attributeValue, repairs the name, maps the group with inferCategory and picks VOD, SERIES
 * or LIVE from the category and URL. Each item joins one typed list and updates a per-slug
 * category entry, and progress is reported every thousand items.
 */
package playlist

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.data.db.SeriesEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity
import com.selsatec.iptv.core.domain.model.AdultContentDetector

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

object M3uParser {

    /**
     * Extracts quoted metadata values like tvg-id="...", group-title="...", etc.
     */
    fun attributeValue(line: String, attribute: String): String? {
        // Finds the first attribute=" in the line and ends the value at the next double quote,
        // trimmed, so tvg-id=" abc " gives abc; a missing closing quote gives null.
        val prefix = "$attribute=\""
        val startIndex = line.indexOf(prefix)
        if (startIndex == -1) return null
        val valueStart = startIndex + prefix.length
        val endIndex = line.indexOf("\"", valueStart)
        if (endIndex == -1) return null
        return line.substring(valueStart, endIndex).trim()
    }

    /**
     * Thematic category filter that classifies raw group titles.
     */
    fun inferCategory(rawGroup: String, channelName: String): String {
        val group = rawGroup.trim()
        if (group.isEmpty()) return "Entertainment"

        val nameLower = channelName.lowercase()
        // Only groups joined with ; or | or named undefined, unknown or misc are reclassified; any
        // other title, such as Sports HD, is returned unchanged.
        val isAmbiguous = group.contains(';') || group.contains('|') || 
                          group.equals("undefined", ignoreCase = true) || 
                          group.equals("unknown", ignoreCase = true) ||
                          group.equals("misc", ignoreCase = true)

        if (!isAmbiguous) return group

        // Tags match whole after lowercasing, so Kids;Music gives {kids, music}.
        val groupTags = group.split(';', '|', ',', '/')
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()

        // Rule 1: Animation / Cartoons / Kids Cartoons
        if (groupTags.contains("kids") || 
            groupTags.contains("animation") || 
            groupTags.contains("cartoon") || 
            nameLower.contains("kids")) {
            // Rules run in order and the first hit wins, so Kids;Music ends here before the music
            // rule is reached; a channel name containing kids also qualifies.
            return "Kids & Family Animation"
        }

        // Rule 2: Music / Live Music
        if (groupTags.contains("music") || 
            nameLower.contains("music") || 
            nameLower.contains("musik")) {
            return "Music"
        }

        // Rule 3: Movies / Cinema
        if (groupTags.contains("movie") || 
            groupTags.contains("movies") || 
            groupTags.contains("cinema") ||
            groupTags.contains("vod")) {
            return "Movies"
        }

        // Rule 4: Web Series / Dramas
        if (groupTags.contains("series") || 
            groupTags.contains("drama")) {
            return "Web Series & Dramas"
        }

        // Rule 5: Sports
        if (groupTags.contains("sports") || 
            groupTags.contains("sport")) {
            return "Sports"
        }

        // Rule 6: News
        if (groupTags.contains("news")) {
            return "News"
        }

        // Rule 7: Religious
        if (groupTags.contains("islamic") || nameLower.contains("quran") || 
            nameLower.contains("makkah") || nameLower.contains("madina") || 
            nameLower.contains("paigham") || nameLower.contains("karbala") ||
            nameLower.contains("naat")) {
            return "Islamic & Religious"
        }
        
        if (groupTags.contains("religious")) {
            return "Religious"
        }

        // Fallback
        return "Entertainment"
    }

    /**
     * A line not starting with # is taken as the URL of the pending EXTINF. Other # lines and URLs
     * with nothing pending are skipped, and a newer EXTINF replaces an unused one.
     */
    @Throws(IOException::class)
    fun parsePlaylist(
        inputStream: InputStream,
        onProgress: (Int, String) -> Unit
    ): ParsedContent {
        val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        
        // Keyed by slug; mutableMapOf keeps insertion order, so categories are returned in
        // first-seen order.
        val categoriesMap = mutableMapOf<String, CategoryEntity>()
        val channelsList = mutableListOf<ChannelEntity>()
        val moviesList = mutableListOf<VodMovieEntity>()
        val seriesList = mutableListOf<SeriesEntity>()

        var line: String?
        var channelCount = 0
        var currentExtInfLine: String? = null

        while (reader.readLine().also { line = it } != null) {
            val trimmedLine = line!!.trim()
            if (trimmedLine.isEmpty()) continue

            if (trimmedLine.startsWith("#EXTINF:")) {
                currentExtInfLine = trimmedLine
            } else if (!trimmedLine.startsWith("#") && currentExtInfLine != null) {
                val extInfLine = currentExtInfLine!!

                val tvgId = attributeValue(extInfLine, "tvg-id")
                val tvgName = attributeValue(extInfLine, "tvg-name")
                var tvgLogo = attributeValue(extInfLine, "tvg-logo")
                // Without a group-title the group is General, which is not ambiguous and so
                // becomes the category.
                val rawGroupTitle = attributeValue(extInfLine, "group-title") ?: "General"

                // Catchup attributes
                val catchupType = attributeValue(extInfLine, "catchup")
                val catchupDaysStr = attributeValue(extInfLine, "catchup-days")
                // A missing or non-numeric catchup-days value becomes 0.
                val catchupDaysValue = catchupDaysStr?.toIntOrNull() ?: 0

                // Detect native parameters or flag alternatives
                val isAdultMetadata = attributeValue(extInfLine, "is-adult") == "1" || 
                                      attributeValue(extInfLine, "adult") == "1"

                // Takes the text after the last comma, so a title that contains a comma keeps only
                // its final part.
                var channelName = extInfLine.substringAfterLast(",").trim()

                // Intercept base64 thumbnails or merged text accidentally pushed to channelName
                if (channelName.startsWith("/9j/") || channelName.contains("data:image") || 
                    (channelName.length > 35 && !channelName.contains(" ") && (channelName.contains("/") || channelName.contains("+")))) {
                    // Base64-looking text moves into the logo only when no tvg-logo exists, and it
                    // gets a JPEG data URI header unless it already has one. The name falls back
                    // to tvg-name, then tvg-id, then a numbered placeholder.
                    if (tvgLogo.isNullOrBlank()) {
                        tvgLogo = if (channelName.startsWith("data:image")) {
                            channelName
                        } else {
                            "data:image/jpeg;base64,$channelName"
                        }
                    }
                    channelName = tvgName ?: tvgId ?: "Aster Stream ${channelsList.size + 1}"
                }

                // Extra cleanup: if comma was missing but channelName contains attributes
                if (channelName.contains("group-title=")) {
                    // Keeps what follows the last comma and then the last quote, dropping leftover
                    // attributes.
                    channelName = channelName.substringAfterLast(",").substringAfterLast("\"").trim()
                }

                // Sanitize channel name
                if (channelName.isEmpty() || channelName.startsWith("/9j/") || (channelName.length > 35 && !channelName.contains(" "))) {
                    // Any empty name, or any name over 35 characters without a space, becomes a
                    // non-blank tvg-name or Channel N, where N counts live channels only.
                    channelName = tvgName?.ifBlank { null } ?: "Channel ${channelsList.size + 1}"
                }

                // 1. Resolve Thematic Category
                val inferredCategory = inferCategory(rawGroupTitle, channelName)

                // 2. Classify content type
                val lowerCategoryName = inferredCategory.lowercase()
                val lowerUrl = trimmedLine.lowercase()

                // The first match wins: a Movies category or a URL ending in .mp4 or .mkv gives
                // VOD, Web Series & Dramas gives SERIES, and the rest is LIVE.
                val contentType = when {
                    lowerCategoryName.contains("movie") || 
                    lowerCategoryName.contains("film") || 
                    lowerCategoryName.contains("cinema") || 
                    lowerCategoryName.contains("vod") || 
                    lowerUrl.contains("/movie/") || 
                    lowerUrl.endsWith(".mp4") || 
                    lowerUrl.endsWith(".mkv") -> "VOD"

                    lowerCategoryName.contains("series") || 
                    lowerCategoryName.contains("drama") || 
                    lowerCategoryName.contains("season") || 
                    lowerUrl.contains("/series/") -> "SERIES"

                    else -> "LIVE"
                }

                // Category ID derived from the inferred category
                val categorySlug = inferredCategory.lowercase().replace(Pattern.compile("[^a-z0-9_]").toRegex(), "_")

                // Adult classification parameters
                val isCategoryAdult = isAdultMetadata || AdultContentDetector.isAdultText(inferredCategory)
                // Either the metadata flag or the detector marks the channel adult.
                val isChannelAdult = isAdultMetadata || AdultContentDetector.isAdultChannel(channelName, inferredCategory)

                // Collect categories
                val existingCat = categoriesMap[categorySlug]
                // The entry is rebuilt for each item under a slug where every character outside
                // a-z, 0-9 and _ becomes _ (Kids & Family Animation gives
                // kids___family_animation). The count adds one, the type follows the latest item,
                // and the lock and adult flags stay true once set.
                categoriesMap[categorySlug] = CategoryEntity(
                    id = categorySlug,
                    name = inferredCategory,
                    type = contentType,
                    itemCount = (existingCat?.itemCount ?: 0) + 1,
                    isLocked = (existingCat?.isLocked ?: false) || isCategoryAdult || isChannelAdult,
                    isAdult = (existingCat?.isAdult ?: false) || isCategoryAdult || isChannelAdult
                )

                val idSeed = "$inferredCategory:$channelName:$trimmedLine"
                // Makes a name-based MD5 UUID, so the same category, name and URL give the same id
                // on every parse.
                val itemUuid = UUID.nameUUIDFromBytes(idSeed.toByteArray(Charsets.UTF_8)).toString()

                // Group into specific typed lists
                if (contentType == "VOD") {
                    // After the query is removed, the extension is what follows the last dot of
                    // the final segment, cut to four characters: .../movie/7/film.mkv?t=1 gives
                    // mkv, and a segment with no dot gives mp4. streamId counts from 1 within this
                    // list.
                    moviesList.add(
                        VodMovieEntity(
                            id = itemUuid,
                            streamId = moviesList.size + 1,
                            title = channelName,
                            containerExtension = trimmedLine.substringBefore("?").substringAfterLast("/").substringAfterLast(".", "mp4").take(4),
                            posterUrl = tvgLogo,
                            streamUrl = trimmedLine,
                            categoryId = categorySlug,
                            categoryName = inferredCategory
                        )
                    )
                } else if (contentType == "SERIES") {
                    // Series keep no stream URL; seriesId counts from 1 within this list.
                    seriesList.add(
                        SeriesEntity(
                            id = itemUuid,
                            seriesId = seriesList.size + 1,
                            title = channelName,
                            coverUrl = tvgLogo,
                            categoryId = categorySlug,
                            categoryName = inferredCategory
                        )
                    )
                } else {
                    // Lock and adult both follow this channel's own flag, while the category also
                    // takes the category-level flag.
                    channelsList.add(
                        ChannelEntity(
                            id = itemUuid,
                            streamId = channelsList.size + 1,
                            name = channelName,
                            streamUrl = trimmedLine,
                            logoUrl = tvgLogo,
                            categoryId = categorySlug,
                            categoryName = inferredCategory,
                            streamType = "LIVE",
                            epgChannelId = tvgId,
                            catchupDays = catchupDaysValue,
                            catchupSource = catchupType,
                            isLocked = isChannelAdult,
                            isAdult = isChannelAdult
                        )
                    )
                }

                channelCount++
                if (channelCount % 1000 == 0) {
                    // channelCount covers all three kinds; count/100 capped at 95 means 1000 items
                    // report 10, 9000 report 90, and 10000 or more report 95.
                    val progress = (channelCount / 100).coerceAtMost(95)
                    onProgress(progress, "Loaded $channelCount streams...")
                }

                // Clearing the pending line means each URL needs its own EXTINF before it.
                currentExtInfLine = null
            }
        }

        // Sent once after the loop, even for an empty playlist.
        onProgress(100, "Completed parsing $channelCount items.")

        return ParsedContent(
            categories = categoriesMap.values.toList(),
            channels = channelsList,
            movies = moviesList,
            series = seriesList
        )
    }
}
