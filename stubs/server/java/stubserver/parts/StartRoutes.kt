/*
 * Part of the stand-in server (see ../StubServer.kt): the paths that part P1 calls. It serves the
 * app config from stubs/server/data/p1/config.json (its apiDomain points back here) and the web
 * pages of its menus from data/p1/pages; it registers devices and keeps what they send, echoes the
 * caller's IP, and keeps the API error reports that the app posts. A device's auth token and the
 * short profile are the account backend's (AccountRoutes).
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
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

    override fun register(router: Router) {
        router.onReset {
            devices.clear()
            errorReports.clear()
        }
        router.get("/api/mobile/config/[^/]+") { json(dataFile("p1/config.json")) }
        router.get("/pages/([a-z-]+)") { call ->
            val page = try {
                dataFile("p1/pages/${call.groups[0]}.html")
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
    }

    private fun device(call: Call): Device? = call.request.getHeader("d-session")?.let { devices[it] }

    private fun queryOf(call: Call): Map<String, String> {
        val url = call.request.requestUrl!!
        return url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
    }
}
