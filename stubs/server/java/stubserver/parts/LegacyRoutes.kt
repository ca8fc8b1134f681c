/*
 * Part of the stand-in server (see ../StubServer.kt), for the legacy packages (fm.finch and the
 * second-screen / audio-search SDK of com.evviria and com.galvadex). Stand-ins for the
 * second-screen backend (BuildConfig.TVIZ_API), its widget pages (BuildConfig.TVIZ_WIDGET) and the
 * audio-recognition service (BuildConfig.ACR_HOST): recognition looks the sample's hash up in
 * data/legacy/tviz.json. Users that sign in are kept in memory. On the legacy backend's domain: the
 * second-screen schedule (data/legacy/secondscreen.json) with a page for each of its points, and the
 * pages of the tabs that data/games/legacy_config.json names.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Router
import stubserver.dataFile
import stubserver.json
import stubserver.objects
import stubserver.html
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object LegacyRoutes {
    /** net:uid -> token of the users that signed in. */
    val users = ConcurrentHashMap<String, String>()

    private val tviz by lazy { JSONObject(dataFile("legacy/tviz.json")) }

    private val secondScreens by lazy { JSONArray(dataFile("legacy/secondscreen.json")) }

    private fun playlist(id: Int): JSONObject? = tviz.getJSONArray("playlists").objects().firstOrNull { it.getInt("id") == id }

    fun register(router: Router) {
        router.onReset { users.clear() }

        router.post("/auth/api/loginsocial") { call ->
            val net = call.param("net") ?: return@post json(JSONObject().put("error", "net"), 400)
            val uid = call.param("uid") ?: return@post json(JSONObject().put("error", "uid"), 400)
            val token = users.getOrPut("$net:$uid") { UUID.randomUUID().toString() }
            json(JSONObject().put("token", token))
        }

        // The playlist of an audio event; id 0 when the event has none.
        router.get("/api/audio/(\\d+)") { call ->
            val events = tviz.getJSONObject("events")
            val id = events.optInt(call.groups[0], 0)
            json(playlist(id) ?: JSONObject().put("id", 0))
        }

        router.get("/api/playlist/list") { _ -> json(tviz.getJSONArray("playlists")) }

        router.get("/api/playlist/(\\d+)/info") { call ->
            playlist(call.groups[0].toInt())?.let { json(it) } ?: json(JSONObject().put("error", "no playlist"), 404)
        }

        // The widget page that the second-screen web views load.
        router.get("/ssw/(\\d+)/.*") { call ->
            html("<h1>${playlist(call.groups[0].toInt())?.optString("title") ?: ""}</h1>")
        }

        // The second screens of the shows (Screen's secondScreenConfigPath1/2), and the page of each
        // point of a show that the app syncs to (its secondScreenLiveUrl/<screen>/<second>).
        router.get("/secondscreen/config") { _ -> json(secondScreens) }
        router.get("/live/secondscreen/(\\d+)/(\\d+)") { call ->
            val screen = secondScreens.objects().firstOrNull { it.getInt("id") == call.groups[0].toInt() }
                ?: return@get MockResponse().setResponseCode(404)
            val point = screen.getJSONArray("elements").objects().firstOrNull { it.getInt("second") == call.groups[1].toInt() }
                ?: return@get MockResponse().setResponseCode(404)
            html("<h1>${playlist(screen.getInt("tvizId"))?.optString("title") ?: ""}</h1><p>${point.getString("text")}</p>")
        }

        // The legacy tabs' pages: those that the legacy config names, under their titles.
        router.get("/legacy/page/[a-z]+") { call ->
            val tabs = JSONObject(dataFile("games/legacy_config.json")).getJSONArray("tabs").objects()
            val page = (tabs + tabs.flatMap { it.getJSONArray("menu").objects() }).firstOrNull { it.optString("url") == call.path }
                ?: return@get MockResponse().setResponseCode(404)
            html("<h1>${page.getString("title")}</h1>")
        }

        // Audio recognition: the event and time shift of a known sample, event 0 for any other.
        router.get("/data/utilities/getSampleNewState.php") { call ->
            call.query("user_name") ?: return@get json(JSONObject().put("error", "user_name"), 400)
            val hash = call.query("sample_hash") ?: return@get json(JSONObject().put("error", "sample_hash"), 400)
            val known = tviz.getJSONObject("samples").optJSONObject(hash)
            json(known ?: JSONObject().put("eventId", 0).put("timeShift", 0))
        }
    }

}
