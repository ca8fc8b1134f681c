/*
 * Part of the stand-in server (see ../StubServer.kt), registered from AccountRoutes: a stand-in for
 * the support chat's server (ru.eltebex), not the real one. Under /eltebex: the websocket (ws), the
 * file upload (upload) and the uploaded files (files/<id>). Conversations are kept in memory per
 * company, channel and client token (a guest gets one made from his client id); the support desk's
 * side is the host's: a test speaks for the operator through [operatorSays].
 */
package stubserver.parts

import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.json
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object EltebexChatRoutes {

    class UploadedFile(val name: String, val mimeType: String, val bytes: ByteArray)

    /** "companyId/channelId/clientToken" -> the messages, oldest first. */
    val conversations = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    val files = ConcurrentHashMap<String, UploadedFile>()
    private val sockets = ConcurrentHashMap<String, CopyOnWriteArrayList<WebSocket>>()
    private val ids = AtomicInteger()

    fun register(router: Router) {
        router.onReset {
            conversations.clear()
            files.clear()
            sockets.values.flatten().forEach { it.close(1001, "reset") }
            sockets.clear()
        }
        router.get("/eltebex/ws") { call -> connect(call) }
        router.post("/eltebex/upload") { call -> upload(call) }
        router.get("/eltebex/files/([^/]+)") { call ->
            val file = files[call.groups[0]] ?: return@get MockResponse().setResponseCode(404)
            MockResponse().setHeader("Content-Type", file.mimeType).setBody(Buffer().write(file.bytes))
        }
    }

    fun key(companyId: String, channelId: String, clientToken: String) = "$companyId/$channelId/$clientToken"

    /** A message from the support desk to the client of [key]; it goes to his open sockets. */
    fun operatorSays(key: String, text: String, operatorName: String = "Operator") {
        deliver(key, message(null, text, null, "operator", operatorName))
    }

    private fun message(clientMessageId: String?, text: String?, file: JSONObject?, author: String, authorName: String?) =
        JSONObject()
            .put("id", "m${ids.incrementAndGet()}")
            .putOpt("clientMessageId", clientMessageId)
            .putOpt("text", text)
            .putOpt("file", file)
            .put("author", author)
            .putOpt("authorName", authorName)
            .put("time", System.currentTimeMillis())

    private fun deliver(key: String, message: JSONObject) {
        conversations.getOrPut(key) { CopyOnWriteArrayList() } += message
        val frame = JSONObject().put("type", "message").put("message", message).toString()
        sockets[key].orEmpty().forEach { it.send(frame) }
    }

    private fun connect(call: Call): MockResponse {
        val companyId = call.query("companyId") ?: return json(JSONObject().put("error", "companyId"), 400)
        val channelId = call.query("channelId") ?: return json(JSONObject().put("error", "channelId"), 400)
        val clientId = call.query("clientId") ?: return json(JSONObject().put("error", "clientId"), 400)
        val clientToken = call.query("clientToken") ?: "guest-$clientId"
        val key = key(companyId, channelId, clientToken)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets.getOrPut(key) { CopyOnWriteArrayList() } += webSocket
                val history = JSONArray(conversations[key].orEmpty())
                webSocket.send(JSONObject().put("type", "init").put("clientToken", clientToken).put("messages", history).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = JSONObject(text)
                if (frame.optString("type") != "message") return
                val body = frame.optString("text").takeIf { it.isNotEmpty() }
                val file = frame.optJSONObject("file")
                if (body == null && file == null) return
                deliver(key, message(frame.optString("clientMessageId").takeIf { it.isNotEmpty() }, body, file, "client", null))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                sockets[key]?.remove(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets[key]?.remove(webSocket)
            }
        })
    }

    /** Takes the form's "file" part; an empty file is refused. */
    private fun upload(call: Call): MockResponse {
        val part = multipartParts(call).firstOrNull { it.name == "file" }
            ?: return json(JSONObject().put("error", "no file part"), 400)
        if (part.bytes.isEmpty()) return json(JSONObject().put("error", "the file is empty"), 400)
        val id = "f${ids.incrementAndGet()}"
        files[id] = UploadedFile(part.fileName ?: id, part.contentType ?: "application/octet-stream", part.bytes)
        val url = call.request.requestUrl!!.newBuilder().encodedPath("/eltebex/files/$id").query(null).build()
        return json(
            JSONObject().put("name", files[id]!!.name).put("url", url.toString())
                .put("mimeType", files[id]!!.mimeType).put("size", part.bytes.size)
        )
    }
}

/** A part of a multipart form that a client posted. */
class FormPart(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes)
}

/** The parts of a multipart/form-data request; none for any other body. */
fun multipartParts(call: Call): List<FormPart> {
    val type = call.request.getHeader("Content-Type") ?: return emptyList()
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return emptyList()
    val parts = ArrayList<FormPart>()
    MultipartReader(call.request.body.clone(), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            fun attr(name: String) = Regex("(?:^|[; ])$name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            part.body.use {
                parts += FormPart(attr("name"), attr("filename"), part.headers["Content-Type"], it.readByteArray())
            }
        }
    }
    return parts
}
