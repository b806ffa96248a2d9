/*
 * Turns playlist text into stored entries. Text that starts with a JSON array is decoded into a
 * list and returned without storing it. Any other text is read line by line as M3U: directive
 * lines set pending header values and the current title, group and logo. Each following http line
 * uses them to build a PlaylistEntry inserted through the repository's DAO. In the M3U path, group
 * names are collected after a leading "All", published to repository.groups once every line is
 * read, and parse returns the list of insert results.
 */
package io.nn.lpop

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import org.json.JSONObject

class M3uParser(private val source: String, private val repository: PlaylistRepository) {
    suspend fun parse(): Any {
        // A source that looks like a JSON array is decoded directly; otherwise it is parsed as M3U
        try {
            val trimmedSource = source.trim()
            // Only a leading "[" after trimming picks the JSON path. A SerializationException is
            // printed and the same text then falls through to M3U parsing.
            if (trimmedSource.startsWith("[")) {
                val serializer = ListSerializer(PlaylistEntry.serializer())
                return repository.json.decodeFromString(serializer, source)
            }
        } catch (e: SerializationException) {
            e.printStackTrace()
        }

        val results = mutableListOf<Any>()
        val playlist = mutableListOf("All")
        val lines = source.lineSequence().toList()

        var licenseType: String? = null
        var licenseKey: String? = null
        var userAgent: String? = null
        var referrer: String? = null
        var origin: String? = null
        var cookie: String? = null
        var currentEntry = Triple<String?, String?, String?>(null, null, null)

        // Order of checks matters: the contains tests run before the #EXTINF test, so an #EXTINF
        // line holding, for example, "http-referrer=" is stored as a referrer, not as an entry.
        for (line in lines) {
            if (line.startsWith("#")) {
                if (line.contains("inputstream.adaptive.license_type=")) {
                    licenseType = line.substringAfter("inputstream.adaptive.license_type=")
                } else if (line.contains("inputstream.adaptive.license_key=")) {
                    licenseKey = line.substringAfter("inputstream.adaptive.license_key=")
                } else if (line.contains("http-referrer=")) {
                    referrer = line.substringAfter("http-referrer=")
                } else if (line.contains("http-user-agent=")) {
                    userAgent = line.substringAfter("http-user-agent=")
                } else if (line.contains("http-origin=")) {
                    origin = line.substringAfter("http-origin=")
                } else if (line.startsWith("#EXTINF:")) {
                    val logoRegex = "tvg-logo=\"(.*?)\"".toRegex()
                    val match: MatchResult? = logoRegex.find(line)
                    val logo = match?.groupValues?.get(1)
                    // For '#EXTINF:-1 tvg-logo="a.png" group-title="News",BBC One' this yields
                    // logo "a.png", group "News" and title "BBC One". The title is whatever
                    // follows the first comma, and the whole line if there is none.
                    val title = line.substringAfter(",")
                    // The group pattern needs at least one character, so group-title="" leaves
                    // group null.
                    val groupRegex = "group-title=\"([^\"]+)".toRegex()
                    val matchGroup: MatchResult? = groupRegex.find(line)
                    val group = matchGroup?.groupValues?.get(1)
                    currentEntry = Triple(title, group, logo)
                } else if (line.startsWith("#EXTHTTP:")) {
                    try {
                        val jsonObj = line.substringAfter("#EXTHTTP:")
                        val httpData = JSONObject(jsonObj)
                        // getString throws when the JSON has no "cookie" key. The exception is
                        // printed and the previous cookie stays.
                        cookie = httpData.getString("cookie")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (line.startsWith("http")) {
                // A URL with no title before it, or only a blank one, is not stored, but the reset
                // below still runs.
                if (!currentEntry.first?.trim().isNullOrEmpty()) {
                    // Groups are added once each, in first-seen order, after "All".
                    currentEntry.second?.let { if (!playlist.contains(it)) playlist.add(it) }

                    val playlistData = PlaylistEntry(
                        currentEntry.first,
                        currentEntry.second,
                        currentEntry.third,
                        line,
                        userAgent,
                        referrer,
                        origin,
                        cookie,
                        licenseKey,
                        licenseType,
                        null
                    )
                    val insertVal =
                        repository.playlistDao.insert(playlistData)
                    results.add(insertVal)
                }
                // Title, group, logo, referrer, license values and user agent are cleared after
                // each URL. Origin and cookie are not cleared here, so they persist into later
                // entries until a new directive replaces them.
                currentEntry = Triple(null, null, null)
                referrer = null
                licenseKey = null
                licenseType = null
                userAgent = null
            }
        }
        repository.groups.value = playlist
        return results
    }
}
