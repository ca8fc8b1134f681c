/*
 * Part of the stand-in server (see ../StubServer.kt): the account paths, the app's account
 * backend and plain stand-ins for the outside services it leans on. None of them is the real one.
 * - Phone sign-in: a four-digit code is made for the phone and "sent" by the SMS gateway stand-in
 *   (sender SMS_SENDER, the config's registration.smsName) or the messenger bot stand-in, which only
 *   keep what they send ([smsOutbox], [messengerOutbox]); the host delivers it (a test sends the
 *   SMS_RECEIVED broadcast). A code is good once, for CODE_TTL_MS of [clock].
 * - The SSO (GID / pass.media) stand-in under /sso: its log-in form gives the app a one-time code
 *   (GID, on tntclub://gid/login) or a ticket (pass.media, on the service url); its log-out page
 *   ends the session and leads to tntclub://gid/logout.
 * - Profile, avatar, city suggestions, mailing subscription, log-out, feedback and the media
 *   hosting's signed image upload, kept in memory: an edited profile is what the next read returns,
 *   and a log-out ends the session (its token is refused afterwards).
 * - The support chat's server: EltebexChatRoutes.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json
import stubserver.objects
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object AccountRoutes : Routes {

    const val SMS_SENDER = "CLUB"
    const val CODE_TTL_MS = 5 * 60_000L

    class User(val id: Int) {
        var phone: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var city: String? = null
        var cityFiasId: String? = null
        var country: String? = null
        var birthday: Long = 0
        var sex: String? = null
        var avatar: String? = null
        var passmediaId: String = "PM${100000 + id}"
        var ssoLogin: String? = null
        var subscribed = false
        var mailing = false
    }

    class CodeSession(val id: String, val phone: String, val method: String, val code: String, val issuedAt: Long) {
        var used = false
    }

    /** A text that a stand-in sent to a phone: by SMS, or by the messenger bot. */
    class Sent(val phone: String, val sender: String, val text: String)

    class Upload(val id: String, val group: String, val contentType: String, val bytes: ByteArray)

    /** The time that codes are made and checked by; a test may move it on. */
    @Volatile
    var clock: () -> Long = System::currentTimeMillis

    val users = ConcurrentHashMap<Int, User>()
    /** Authorization token -> user id. */
    val sessions = ConcurrentHashMap<String, Int>()
    /** d-session -> the token of the user that signed in on that device. */
    val deviceTokens = ConcurrentHashMap<String, String>()
    val codeSessions = ConcurrentHashMap<String, CodeSession>()
    val smsOutbox = CopyOnWriteArrayList<Sent>()
    val messengerOutbox = CopyOnWriteArrayList<Sent>()
    /** SSO one-time codes and tickets -> user id. */
    private val ssoGrants = ConcurrentHashMap<String, Int>()
    val feedback = CopyOnWriteArrayList<Map<String, String>>()
    val uploads = ConcurrentHashMap<String, Upload>()
    private val signatures = ConcurrentHashMap<String, String>()
    private val ids = AtomicInteger()

    private val instructions by lazy { JSONObject(dataFile("account/auth_instructions.json")) }
    private val cities by lazy { JSONArray(dataFile("account/cities.json")) }

    override fun register(router: Router) {
        router.onReset {
            clock = System::currentTimeMillis
            listOf(users, sessions, deviceTokens, codeSessions, ssoGrants, uploads, signatures).forEach { it.clear() }
            smsOutbox.clear()
            messengerOutbox.clear()
            feedback.clear()
        }
        registerPhoneAuth(router)
        registerSso(router)
        registerProfile(router)
        registerFeedbackAndUploads(router)
        EltebexChatRoutes.register(router)
    }

    private fun error(message: String, code: Int = 400) = json(JSONObject().put("message", message), code)

    private fun newToken(user: User): String = UUID.randomUUID().toString().also { sessions[it] = user.id }

    /** The signed-in user of the call's Authorization header, if its session is still on. */
    fun userOf(call: Call): User? = call.request.getHeader("Authorization")
        ?.removePrefix("Bearer ")?.let { sessions[it] }?.let { users[it] }

    private fun unauthorized() = error("Sign in first", 401)

    /** Only the digits; a Russian number has 11 of them and begins with 7 (8 is read as 7). */
    private fun normalizePhone(raw: String?): String? {
        val digits = raw.orEmpty().filter { it.isDigit() }
        val phone = if (digits.length == 11 && digits.startsWith("8")) "7" + digits.drop(1) else digits
        return phone.takeIf { it.length == 11 && it.startsWith("7") }
    }

    private fun newUser(): User = User(ids.incrementAndGet()).also { users[it.id] = it }

    // --- phone sign-in ---

    private fun registerPhoneAuth(router: Router) {
        router.post("/api/mobile/core/auth/phone/validate/method") { call ->
            normalizePhone(call.query("number")) ?: return@post error("Enter a phone number of 11 digits")
            json(JSONObject().put("methods", JSONArray(listOf("sms", "telegram"))))
        }

        router.post("/api/mobile/core/auth/phone/validate") { call ->
            val phone = normalizePhone(call.query("number")) ?: return@post error("Enter a phone number of 11 digits")
            val method = call.query("method")?.lowercase()
            if (method != "sms" && method != "telegram") return@post error("Unknown method ${call.query("method")}")
            val session = CodeSession(UUID.randomUUID().toString(), phone, method, "%04d".format(kotlin.random.Random.nextInt(10000)), clock())
            codeSessions[session.id] = session
            val text = "Your Club code: ${session.code}. It is good for 5 minutes."
            if (method == "sms") smsOutbox += Sent(phone, SMS_SENDER, text) else messengerOutbox += Sent(phone, "ClubBot", text)
            json(JSONObject().put("sessionId", session.id))
        }

        router.get("/api/mobile/core/auth/phone/validation/check") { call ->
            val session = call.query("sessionId")?.let { codeSessions[it] } ?: return@get error("Ask for a code first")
            when {
                session.used -> return@get error("The code has been used, ask for a new one")
                clock() - session.issuedAt > CODE_TTL_MS -> return@get error("The code has expired, ask for a new one")
                call.query("code") != session.code -> return@get error("Wrong code")
            }
            session.used = true
            val user = users.values.firstOrNull { it.phone == session.phone } ?: newUser().apply { phone = session.phone }
            val token = newToken(user)
            call.request.getHeader("d-session")?.takeIf { it.isNotEmpty() }?.let { deviceTokens[it] = token }
            json(
                JSONObject().put("token", token)
                    .put("mailScreen", user.email == null)
                    .put("nameScreen", user.firstName == null)
            )
        }

        router.put("/api/mobile/core/auth/email/set") { call ->
            val user = userOf(call) ?: return@put unauthorized()
            val email = call.query("email")?.trim().orEmpty()
            if (!isEmail(email)) return@put error("Enter an e-mail such as name@example.com")
            user.email = email
            json("{}")
        }

        router.put("/api/mobile/core/auth/name/set") { call ->
            val user = userOf(call) ?: return@put unauthorized()
            val name = call.query("name")?.trim().orEmpty()
            if (name.isEmpty() || name.length > 50 || name.any { it.isDigit() }) return@put error("Enter your name in letters")
            user.firstName = name
            if (user.displayName == null) user.displayName = name
            json("{}")
        }

        router.get("/api/mobile/core/auth/manual/telegram") { call ->
            val key = if (call.query("installed") == "true") "telegram" else "telegramNotInstalled"
            json(JSONObject().put("instructions", instructions.getJSONArray(key)))
        }
        router.get("/api/mobile/core/auth/manual/sms") { _ ->
            json(JSONObject().put("instructions", instructions.getJSONArray("sms")))
        }

        // The device's token: the user signed in on this device session, "" if none (the app's Token
        // holds no null); a device that never registered (StartRoutes) is answered 404 with validDid false.
        router.get("/api/mobile/core/auth/token") { call ->
            val dSession = call.request.getHeader("d-session")
            if (dSession == null || !StartRoutes.devices.containsKey(dSession)) return@get json("""{"validDid": false}""", 404)
            val token = deviceTokens[dSession]?.takeIf { sessions.containsKey(it) }
            json(JSONObject().put("token", token ?: "").put("validDid", true))
        }

        router.get("/api/mobile/core/auth/logout") { call ->
            val token = call.request.getHeader("Authorization")?.removePrefix("Bearer ")
            if (token == null || sessions.remove(token) == null) return@get unauthorized()
            deviceTokens.values.removeAll { it == token }
            json("{}")
        }
    }

    private fun isEmail(value: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$").matches(value)

    // --- SSO (GID and pass.media) ---

    private fun registerSso(router: Router) {
        // The log-in page; the form posts back here.
        router.get("/sso/login") { call ->
            val state = call.query("state").orEmpty()
            val service = call.query("service").orEmpty()
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                """<html><body><form method="post" action="/sso/login?state=$state&amp;service=${URLEncoder.encode(service, "UTF-8")}">
                   <input name="login" type="email"/><input name="password" type="password"/><button>Sign in</button></form></body></html>"""
            )
        }

        // A known login signs in as its user; a new one makes an account (not yet subscribed).
        router.post("/sso/login") { call ->
            val login = call.form["login"]?.trim()?.lowercase()
            if (login.isNullOrEmpty() || call.form["password"].isNullOrEmpty()) return@post error("Enter the login and password")
            val user = users.values.firstOrNull { it.ssoLogin == login }
                ?: newUser().apply { ssoLogin = login; if (isEmail(login)) email = login }
            val grant = UUID.randomUUID().toString().replace("-", "")
            ssoGrants[grant] = user.id
            val service = call.query("service").orEmpty()
            val location = if (service.isNotEmpty()) "$service?ticket=$grant"
            else "tntclub://gid/login?code=$grant&scope=openid&state=${call.query("state").orEmpty()}"
            MockResponse().setResponseCode(302).setHeader("Location", location)
        }

        router.get("/api/mobile/core/gid-redirect") { call -> ssoSignIn(call, call.query("code")) }
        router.post("/api/mobile/core/auth/passmedia") { call ->
            ssoSignIn(call, call.json().optString("ticket").takeIf { it.isNotEmpty() })
        }

        // The config's gidLogOutUrl: where the device's SSO session is ended.
        router.get("/api/mobile/core/gid-logout") { call ->
            val token = call.request.getHeader("d-session")?.let { deviceTokens[it] } ?: return@get unauthorized()
            val url = call.request.requestUrl!!.newBuilder().encodedPath("/sso/logout").query(null)
                .addQueryParameter("session", token).build()
            json(JSONObject().put("logoutUrl", url.toString()))
        }

        router.get("/sso/logout") { call ->
            val token = call.query("session")
            if (token == null || sessions.remove(token) == null) {
                return@get MockResponse().setResponseCode(302).setHeader("Location", "tntclub://gid/cancel_logout")
            }
            deviceTokens.values.removeAll { it == token }
            MockResponse().setResponseCode(302).setHeader("Location", "tntclub://gid/logout")
        }

        router.post("/api/mobile/core/auth/subscribe") { call ->
            val user = userOf(call) ?: return@post unauthorized()
            user.subscribed = true
            json("true")
        }

        router.put("/api/mobile/core/auth/subscribe-mailing") { call ->
            val user = userOf(call) ?: return@put unauthorized()
            user.mailing = call.body.trim() == "true"
            json("{}")
        }
    }

    /** Spends an SSO code or ticket: the session's token, and what the app still has to ask. */
    private fun ssoSignIn(call: Call, grant: String?): MockResponse {
        val user = grant?.let { ssoGrants.remove(it) }?.let { users[it] } ?: return error("The sign-in has expired, try again", 401)
        val token = newToken(user)
        call.request.getHeader("d-session")?.takeIf { it.isNotEmpty() }?.let { deviceTokens[it] = token }
        return json(
            JSONObject().put("subscribed", user.subscribed).put("token", token)
                .putOpt("email", user.email).putOpt("phone", user.phone)
                .put("nameScreen", (user.firstName == null).toString())
                .put("mailScreen", (user.email == null).toString())
                .put("gid", user.ssoLogin).put("passMediaId", user.passmediaId)
        )
    }

    // --- profile ---

    /** Percent of the profile that is filled in. */
    private fun progress(user: User): Int {
        val fields = listOf(user.firstName, user.lastName, user.displayName, user.email, user.city, user.sex, user.avatar, user.birthday.takeIf { it != 0L })
        return fields.count { it != null } * 100 / fields.size
    }

    private fun fullProfile(user: User, short: Boolean): JSONObject {
        // The splash keeps a user whose short profile has a passmedia id.
        val json = JSONObject().putOpt("avatar", user.avatar).putOpt("displayName", user.displayName).put("progress", progress(user))
            .put("passmediaId", user.passmediaId)
        if (short) return json
        return json.put("id", user.id).putOpt("firstName", user.firstName).putOpt("lastName", user.lastName)
            .putOpt("email", user.email).put("emailCheck", user.email != null).put("birthday", user.birthday)
            .putOpt("sex", user.sex).putOpt("city", user.city).putOpt("cityFiasId", user.cityFiasId)
            .put("hasCity", user.city != null).putOpt("country", user.country)
    }

    private fun registerProfile(router: Router) {
        router.get("/api/mobile/core/user/profile") { call ->
            val user = userOf(call) ?: return@get unauthorized()
            json(
                JSONObject().put("passmediaId", user.passmediaId).putOpt("displayName", user.displayName)
                    .putOpt("firstName", user.firstName).putOpt("city", user.city)
                    .put("progress", progress(user)).putOpt("avatar", user.avatar)
            )
        }
        router.get("/api/mobile/core/user/profile/short") { call ->
            json(fullProfile(userOf(call) ?: return@get unauthorized(), short = true))
        }
        router.get("/api/mobile/core/user/passmedia-profile") { call ->
            json(fullProfile(userOf(call) ?: return@get unauthorized(), short = false))
        }

        // Fields that the body holds are changed; a wrong one is answered 406 with its message.
        router.put("/api/mobile/core/user/profile/edit") { call ->
            val user = userOf(call) ?: return@put unauthorized()
            val body = call.json()
            val errors = JSONArray()
            fun fieldError(field: String, message: String) = errors.put(JSONObject().put("field", field).put("message", message))
            val displayName = body.optString("displayName", "").takeIf { body.has("displayName") && !body.isNull("displayName") }
            if (displayName != null && displayName.trim().length !in 2..30) fieldError("displayName", "A nickname has 2 to 30 characters")
            val email = body.optString("email", "").takeIf { body.has("email") && !body.isNull("email") }
            if (email != null && !isEmail(email.trim())) fieldError("email", "Enter an e-mail such as name@example.com")
            val firstName = body.optString("firstName", "").takeIf { body.has("firstName") && !body.isNull("firstName") }
            if (firstName != null && (firstName.isBlank() || firstName.any { it.isDigit() })) fieldError("firstName", "Enter your name in letters")
            val birthday = body.optLong("birthday", 0)
            if (birthday > clock()) fieldError("birthday", "The birthday is in the future")
            if (errors.length() > 0) return@put json(errors, 406)

            displayName?.let { user.displayName = it.trim() }
            email?.let { user.email = it.trim() }
            firstName?.let { user.firstName = it.trim() }
            if (body.has("lastName") && !body.isNull("lastName")) user.lastName = body.getString("lastName")
            if (birthday != 0L) user.birthday = birthday
            if (body.has("sex") && !body.isNull("sex")) user.sex = body.getString("sex")
            if (body.has("cityFiasId") && !body.isNull("cityFiasId")) {
                val city = cities.objects()
                    .firstOrNull { it.getString("id") == body.getString("cityFiasId") }
                    ?: return@put json(JSONArray().put(JSONObject().put("field", "city").put("message", "Unknown city")), 406)
                user.cityFiasId = city.getString("id")
                user.city = city.getString("city")
            }
            json("{}")
        }

        router.post("/api/mobile/core/user/profile/avatar/set") { call ->
            val user = userOf(call) ?: return@post unauthorized()
            val upload = call.query("image")?.let { uploads[it] } ?: return@post error("No such image")
            user.avatar = imageUrl(call, upload.id)
            json("{}")
        }
        router.post("/api/mobile/core/user/profile/avatar/delete") { call ->
            (userOf(call) ?: return@post unauthorized()).avatar = null
            json("{}")
        }

        // Cities whose name begins with the prefix (a word of it), ten at most, each with the typed text.
        router.get("/api/mobile/core/user/profile/city/suggest") { call ->
            userOf(call) ?: return@get unauthorized()
            val prefix = call.query("prefix")?.trim()?.lowercase().orEmpty()
            val found = cities.objects().filter { city ->
                prefix.isNotEmpty() && city.getString("city").lowercase().split(' ', '-').any { it.startsWith(prefix) }
            }.take(10)
            json(JSONArray(found.map { JSONObject(it.toString()).put("editTextValue", call.query("prefix")) }))
        }
    }

    private fun imageUrl(call: Call, id: String) =
        call.request.requestUrl!!.newBuilder().encodedPath("/mediahosting/image/$id").query(null).build().toString()

    // --- feedback and the media hosting ---

    /** Largest image that the media hosting takes. */
    const val MAX_UPLOAD_BYTES = 5 * 1024 * 1024

    private fun registerFeedbackAndUploads(router: Router) {
        router.get("/api/mobile/core/feedback/categories") { _ -> json(dataFile("account/feedback_categories.json")) }

        router.post("/api/mobile/core/feedback/add") { call ->
            val form = multipartParts(call).associate { (it.name ?: "") to it.text }
            val categories = JSONArray(dataFile("account/feedback_categories.json"))
            when {
                (0 until categories.length()).none { categories.getJSONObject(it).getString("id") == form["categoryId"] } ->
                    return@post error("Choose a topic")
                form["text"].orEmpty().length < 30 -> return@post error("The message is too short")
                !isEmail(form["email"].orEmpty()) -> return@post error("Enter an e-mail such as name@example.com")
                form["image"].orEmpty().split(", ").filter { it.isNotEmpty() }.any { !uploads.containsKey(it) } ->
                    return@post error("An attached image is unknown")
            }
            feedback += form + ("user" to (userOf(call)?.id?.toString() ?: ""))
            MockResponse().setResponseCode(200)
        }

        // A signature for one upload to the group, good for that group only.
        router.get("/api/mobile/core/mediahosting/sign") { call ->
            val group = call.query("group") ?: return@get error("No group")
            val signature = UUID.randomUUID().toString()
            signatures[signature] = group
            json(JSONObject().put("signature", signature).put("timestamp", clock() / 1000).put("appId", "club"))
        }

        router.post("/mediahosting/image/upload") { call ->
            val group = call.query("group")
            if (group == null || call.query("signature")?.let { signatures.remove(it) } != group) {
                return@post error("The upload is not signed", 403)
            }
            val file = multipartParts(call).firstOrNull { it.name == "file" } ?: return@post error("No file")
            if (file.bytes.isEmpty()) return@post error("The file is empty")
            if (file.bytes.size > MAX_UPLOAD_BYTES) return@post error("The image is too large", 413)
            val id = "img${ids.incrementAndGet()}"
            uploads[id] = Upload(id, group, file.contentType ?: "image/jpeg", file.bytes)
            json(JSONObject().put("id", id).put("url", imageUrl(call, id)))
        }

        // An uploaded image, under the address the app makes of its id: .../image[/group[/w_..,h_..]]/id (served as uploaded).
        router.get("/mediahosting/image/(?:[^/]+/)*([^/]+)") { call ->
            val upload = uploads[call.groups[0]] ?: return@get MockResponse().setResponseCode(404)
            MockResponse().setHeader("Content-Type", upload.contentType).setBody(Buffer().write(upload.bytes))
        }
    }
}
