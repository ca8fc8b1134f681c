/*
 * Part of the stand-in server (see ../StubServer.kt): the paths that part P8 calls. Stand-ins for
 * the radio stream provider (station streams and the playing track, for the comedy radio of the app
 * and of the legacy fm.finch screens), the music radio's track info and server time, and the legacy
 * fm.finch backend's config. The tracks of each station follow one another by the clock, as listed
 * in data/p8/radio.json.
 */
package stubserver.parts

import org.json.JSONArray
import org.json.JSONObject
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json

object GamesRadioLegacyRoutes : Routes {

    private val radio by lazy { JSONObject(dataFile("p8/radio.json")) }

    /** Seconds since the epoch: the clock that the stations' tracks follow. */
    var clock: () -> Long = { System.currentTimeMillis() / 1000 }

    /** The track playing now in [tracks] and the second it ends. */
    private fun playing(tracks: JSONArray): Pair<JSONObject, Long> {
        val all = (0 until tracks.length()).map { tracks.getJSONObject(it) }
        val cycle = all.sumOf { it.getLong("seconds") }
        val now = clock()
        var at = now - now % cycle
        for (track in all) {
            at += track.getLong("seconds")
            if (at > now) return track to at
        }
        return all.last() to at
    }

    private fun station(id: String?): JSONObject? = id?.let { radio.getJSONObject("stations").optJSONObject(it) }

    override fun register(router: Router) {
        // legacy packages (fm.finch, com.evviria, com.galvadex): their own file
        LegacyRoutes.register(router)

        // The legacy screens' config (R.string.config_link).
        router.get("/legacy/config") { _ -> json(JSONObject(dataFile("p8/legacy_config.json"))) }

        // Radio stream provider, older form: the station's playlist under status 0.
        router.get("/api/getstationstream.php") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("status", 1).put("error", "no station"))
            val streams = station.getJSONArray("streams")
            val playlist = JSONArray()
            for (i in 0 until streams.length()) {
                val s = streams.getJSONObject(i)
                playlist.put(JSONObject().put("url", s.getString("url")).put("bitrate", s.getInt("bitrate")))
            }
            json(JSONObject().put("status", 0).put("result", JSONObject().put("token", "t${clock()}").put("playlist", playlist)))
        }

        // The station's channels, as the app's config (comedyRadio.fullUrl) asks for them.
        router.get("/api/radiostation/getStreams") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("error", "no station"), 404)
            val streams = station.getJSONArray("streams")
            val result = JSONArray()
            for (i in 0 until streams.length()) {
                val s = streams.getJSONObject(i)
                result.put(JSONObject().put("titleChannel", station.getString("title"))
                    .put("urlStream", s.getString("url")).put("format", s.getString("format")))
            }
            json(JSONObject().put("result", result))
        }

        // The playing track, older form.
        router.get("/api/getplayingtrackinfo.php") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("status", 1).put("error", "no station"))
            val (track, _) = playing(station.getJSONArray("tracks"))
            json(JSONObject().put("status", 0).put("result", JSONObject().put("title", track.getString("title"))))
        }

        // The playing track of the comedy station, with its cover and the second it ends.
        router.get("/api/radiostation/getTitleBroadcast") { _ ->
            val station = firstStation()
            val (track, ends) = playing(station.getJSONArray("tracks"))
            val short = JSONObject().put("title", track.getString("title"))
                .put("titleExecutorFull", track.getString("executor"))
                .put("cover", JSONObject().put("cover400", track.getString("cover")))
            json(JSONObject().put("result", JSONObject().put("short", short).put("stat", JSONObject().put("finishSong", ends))))
        }

        // Music radio: the playing track (next: the second the next one starts) and the server time.
        router.get("/api/music/trackinfo") { _ ->
            val (track, ends) = playing(radio.getJSONObject("music").getJSONArray("tracks"))
            json(JSONObject().put("artist", track.getString("artist")).put("title", track.getString("title"))
                .put("cover", track.getString("cover")).put("next", ends))
        }
        router.get("/api/music/time") { _ -> json(JSONObject.quote(clock().toString())) }
    }

    /** The comedy station that getTitleBroadcast reports: the first one listed. */
    private fun firstStation(): JSONObject = radio.getJSONObject("stations").let { it.getJSONObject(it.keys().next()) }
}
