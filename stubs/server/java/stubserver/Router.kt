/* Part of the stand-in server (see StubServer.kt): maps method and path patterns to handlers. */
package stubserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class Call(val request: RecordedRequest, val groups: List<String>) {
    val path: String = request.requestUrl?.encodedPath ?: ""
    val body: String by lazy { request.body.readUtf8() }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** A form field (application/x-www-form-urlencoded) or, failing that, a query parameter. */
    fun param(name: String): String? = form[name] ?: query(name)

    val form: Map<String, String> by lazy {
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) emptyMap()
        else body.split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            java.net.URLDecoder.decode(kv[0], "UTF-8") to java.net.URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
    }

    fun json(): JSONObject = JSONObject(body)
}

class Router : Dispatcher() {

    private class Route(val method: String, val pattern: Regex, val handler: (Call) -> MockResponse)

    private val routes = CopyOnWriteArrayList<Route>()
    private val resetters = CopyOnWriteArrayList<() -> Unit>()

    /** Every request that reached the server, newest last. */
    val received = CopyOnWriteArrayList<RecordedRequest>()

    /** [path] is a regex over the whole path; its groups are handed to the handler. */
    fun get(path: String, handler: (Call) -> MockResponse) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> MockResponse) = add("POST", path, handler)
    fun put(path: String, handler: (Call) -> MockResponse) = add("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> MockResponse) = add("DELETE", path, handler)
    fun any(path: String, handler: (Call) -> MockResponse) = add("*", path, handler)

    /** State that a part keeps is cleared through this on [StubServer.reset]. */
    fun onReset(block: () -> Unit) {
        resetters += block
        block()
    }

    fun reset() {
        received.clear()
        resetters.forEach { it() }
    }

    private fun add(method: String, path: String, handler: (Call) -> MockResponse) {
        routes += Route(method, Regex(path), handler)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        received += request
        val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(400)
        for (route in routes) {
            if (route.method != "*" && route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            return try {
                route.handler(Call(request, match.groupValues.drop(1)))
            } catch (e: Exception) {
                MockResponse().setResponseCode(500).setBody(e.toString())
            }
        }
        return MockResponse().setResponseCode(404).setBody("no stand-in for ${request.method} $path")
    }
}

fun json(body: Any, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

/** An HTML page with [body]. */
fun html(body: String): MockResponse =
    MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")

/** The array's objects. */
fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/** A data file from stubs/server/data, as text. */
fun dataFile(name: String): String =
    (Router::class.java.classLoader!!.getResourceAsStream("stubserver/$name")
        ?: error("no data file $name")).bufferedReader().use { it.readText() }
