/*
 * Part of the stand-in server (see ../StubServer.kt): the start paths. It serves the
 * app config from stubs/server/data/start/config.json at any config address (its apiDomain points back
 * here) and the web pages of its menus from data/start/pages, with short links to them; it registers
 * devices and keeps what they send, echoes the caller's IP, and keeps the API error reports that
 * the app posts (a device's user, its auth token and short profile are AccountRoutes'). The media
 * upload: a signed upload URL for a registered device, the upload to it and the posts that name an
 * upload; the rules texts (editor pages) from data/editor.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StartRoutes : Routes {

    /** A registered device: the query parameters of its registration and of each update. */
    class Device(val registration: Map<String, String>) {
        val updates = CopyOnWriteArrayList<Map<String, String>>()
    }

    /** Registered devices by their d-session. */
    val devices = ConcurrentHashMap<String, Device>()

    /** The API error reports received, newest last. */
    val errorReports = CopyOnWriteArrayList<JSONObject>()

    /** Media uploaded through a signed upload URL, by id: the file's bytes. */
    val media = ConcurrentHashMap<String, ByteArray>()

    /** The posts that name an uploaded medium, newest last: where they were posted, text and media id. */
    val mediaPosts = CopyOnWriteArrayList<JSONObject>()

    /** Upload signatures handed out and not used yet, with the media type each is for. */
    private val uploadSignatures = ConcurrentHashMap<String, String>()

    override fun register(router: Router) {
        router.onReset {
            devices.clear()
            errorReports.clear()
            media.clear()
            mediaPosts.clear()
            uploadSignatures.clear()
        }
        router.get("/api/mobile/config/.+") { json(dataFile("start/config.json")) }
        // A short link (the config's navigationWhiteList names its host, 127.0.0.1): a redirect to the page on localhost.
        router.get("/s/([a-z-]+)") { call ->
            MockResponse().setResponseCode(302).setHeader("Location", "http://localhost:${call.request.requestUrl!!.port}/pages/${call.groups[0]}")
        }
        router.get("/pages/([a-z-]+)") { call ->
            val page = try {
                dataFile("start/pages/${call.groups[0]}.html")
            } catch (e: IllegalStateException) {
                return@get MockResponse().setResponseCode(404)
            }
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
        }
        router.post("/api/mobile/device/register") { call ->
            val dSession = call.request.getHeader("d-session")?.takeIf { devices.containsKey(it) }
                ?: UUID.randomUUID().toString().also { devices[it] = Device(queryOf(call)) }
            json(JSONObject().put("dSession", dSession))
        }
        router.put("/api/mobile/device/update") { call ->
            val device = device(call) ?: return@put json("""{"validDid": false}""", 404)
            device.updates += queryOf(call)
            json("{}")
        }
        router.get("/ip") { call ->
            MockResponse().setBody(call.request.requestUrl?.host ?: "127.0.0.1")
        }
        router.post("/api/mobile/core/debug/add") { call ->
            errorReports += call.json()
            json("{}")
        }
        router.get("/api/external/core/editor/([^/]+)") { call ->
            try {
                json(dataFile("editor/${call.groups[0]}.json"))
            } catch (e: IllegalStateException) {
                MockResponse().setResponseCode(404)
            }
        }
        // A one-time signed address for a registered device's upload of the given type.
        router.post("/getuploadurl/mediahosting/get/upload") { call ->
            device(call) ?: return@post json("""{"validDid": false}""", 404)
            val type = call.query("type")?.takeIf { it == "image" || it == "video" } ?: return@post json("{}", 400)
            val sig = UUID.randomUUID().toString()
            uploadSignatures[sig] = type
            val url = call.request.requestUrl!!.newBuilder().encodedPath("/mediahosting/put/$type").query(null).build()
            json(JSONObject().put("url", url.toString()).put("sig", sig))
        }
        router.post("/mediahosting/put/(image|video)") { call ->
            if (call.query("sig")?.let { uploadSignatures.remove(it) } != call.groups[0]) return@post json("{}", 403)
            val file = multipartParts(call).firstOrNull { it.name == "file" && it.bytes.isNotEmpty() } ?: return@post json("{}", 400)
            val id = "media-" + UUID.randomUUID()
            media[id] = file.bytes
            json(JSONObject().put("ids", JSONArray().put(id)))
        }
        // A post that names an uploaded medium; answers the post as kept.
        router.post("/api/mobile/media/posts/([a-z0-9-]+)") { call ->
            device(call) ?: return@post json("""{"validDid": false}""", 404)
            val image = call.query("image")?.takeIf { media.containsKey(it) } ?: return@post json("""{"error": "no such media"}""", 400)
            val post = JSONObject().put("id", mediaPosts.size + 1).put("to", call.groups[0])
                .put("text", call.query("text").orEmpty()).put("image", image)
            mediaPosts += post
            json(post)
        }
    }

    private fun device(call: Call): Device? = call.request.getHeader("d-session")?.let { devices[it] }

    private fun queryOf(call: Call): Map<String, String> {
        val url = call.request.requestUrl!!
        return url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
    }
}
