/*
 * Part of the stand-in server (see ../StubServer.kt): the embedded player's paths. It stands in for
 * the video platform API (play options, track info and video data under api/), the ad servers' VAST
 * documents, the HLS manifests of the videos and their media (made by the SDK's stand-ins)
 * and the player's log endpoint (player_events/). The videos are data files in
 * stubs/server/data/video_api; the log events and pixels that the player sends are kept in memory.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import stubserver.Router
import stubserver.Routes
import stubserver.json
import java.util.concurrent.CopyOnWriteArrayList

object RenritecRoutes : Routes {

    /** The log events received, newest last: each one's query parameters. */
    val logEvents = CopyOnWriteArrayList<Map<String, String>>()

    /** The paths of the tracking pixels that were fired, newest last. */
    val pixels = CopyOnWriteArrayList<String>()

    override fun register(router: Router) {
        router.onReset {
            logEvents.clear()
            pixels.clear()
        }
        router.get("/api/play/options/([^/]+)/?") { file("options/${it.groups[0]}.json") }
        router.get("/api/play/trackinfo/([^/]+)/?") { file("trackinfo/${it.groups[0]}.json") }
        router.get("/api/video/([^/]+)/?") { file("video/${it.groups[0]}.json") }
        router.get("/video_api/vast/([^/]+)") { file("vast/${it.groups[0]}", "application/xml") }
        router.get("/video_api/hls/([^/]+)") { file("hls/${it.groups[0]}", "application/vnd.apple.mpegurl") }
        // The media are the SDK stand-ins': PlayerRoutes' HLS segments, PlayerAdsRoutes' MP4 ads.
        router.get("/video_api/media/segment([0-9]+)\\.ts") { MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().write(PlayerRoutes.segment(it.groups[0].toInt()))) }
        router.get("/video_api/media/preroll\\.mp4") { MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(PlayerAdsRoutes.mp4(15))) }
        router.any("/video_api/pixel/.*") {
            pixels += it.path
            MockResponse().setResponseCode(204)
        }
        router.get("/player_events/?") { call ->
            val url = call.request.requestUrl!!
            logEvents += url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
            json("{}")
        }
    }

    private fun file(name: String, type: String = "application/json; charset=utf-8"): MockResponse {
        val body = RenritecRoutes::class.java.classLoader!!.getResourceAsStream("stubserver/video_api/$name")
            ?.bufferedReader()?.use { it.readText() }
            ?: return json("""{"detail": "Not found."}""", 404)
        return MockResponse().setHeader("Content-Type", type).setBody(body)
    }
}
