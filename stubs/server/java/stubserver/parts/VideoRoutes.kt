/*
 * Part of the stand-in server (see ../StubServer.kt): the video and TV paths. The video
 * catalog (promos, shows, episodes, seasons, persons) answers the content queries from
 * data/video/video.json; the stars, live broadcasts and the TV program come from the same file. Likes
 * of the catalog are the ones clients posted to the feed's like paths (FeedRoutes.likes); TV show
 * reminders that clients subscribe to are kept in memory per user until they unsubscribe.
 */
package stubserver.parts

import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json
import stubserver.objects
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

object VideoRoutes : Routes {

    private val data by lazy { JSONObject(dataFile("video/video.json")) }

    /** user (the Authorization header, "" for none) -> ids of the TV shows with a reminder. */
    val reminders = ConcurrentHashMap<String, MutableSet<String>>()

    private const val VIDEOS_PAGE = 5

    /** Keys that an episode always carries, JSON null when it has no value. */
    private val episodeKeys = listOf(
        "description", "renritecId", "videoId", "showId", "umaOnly", "umaContentType", "plugUrl",
        "videoUmaVideoId", "umaShowId", "videoUmaTrackId"
    )

    private fun user(call: Call) = call.request.getHeader("Authorization")?.removePrefix("Bearer ")
        ?.takeIf { it.isNotBlank() && it != "null" } ?: ""

    private fun entities(entity: String) = data.getJSONObject("content").optJSONArray(entity)?.objects().orEmpty()

    /** One "field:value" term: equal, or among the values of an array field. */
    private fun matches(item: JSONObject, term: String): Boolean {
        val (field, value) = term.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val actual = item.opt(if (field == "_id") "id" else field) ?: return false
        return if (actual is JSONArray) (0 until actual.length()).any { actual.get(it).toString() == value }
        else actual.toString() == value
    }

    /** A query: terms joined by +AND+, a term in parentheses is a choice of terms joined by +OR+. */
    private fun query(item: JSONObject, q: String): Boolean = q.split("+AND+").all { term ->
        if (term.startsWith("(")) term.removeSurrounding("(", ")").split("+OR+").any { matches(item, it) }
        else matches(item, term)
    }

    private fun compare(a: JSONObject, b: JSONObject, field: String): Int {
        val x = a.opt(field)
        val y = b.opt(field)
        val nx = (x as? Number)?.toDouble() ?: x?.toString()?.toDoubleOrNull()
        val ny = (y as? Number)?.toDouble() ?: y?.toString()?.toDoubleOrNull()
        return if (nx != null && ny != null) nx.compareTo(ny) else (x?.toString() ?: "").compareTo(y?.toString() ?: "")
    }

    /** The results of one RequestParams object, as a CategoryType: next names the query and the next page. */
    private fun category(params: JSONObject, from: Int = 0): JSONObject {
        val entity = params.getString("entity")
        val q = params.optString("q")
        var items = entities(entity).filter { query(it, q) }
        params.optString("sort").split(',').filter { it.isNotBlank() }.reversed().forEach { s ->
            val (field, dir) = s.split(':').let { (if (it[0] == "_id") "id" else it[0]) to it.getOrElse(1) { "asc" } }
            items = items.sortedWith { a, b -> compare(a, b, field).let { if (dir == "desc") -it else it } }
        }
        val size = params.optString("size").toIntOrNull() ?: items.size
        val fields = params.optString("fields", "*")
        val page = items.drop(from).take(size).map { item ->
            val copy = if (fields == "*") JSONObject(item.toString())
            else JSONObject().put("id", item.get("id")).also { c -> fields.split(',').forEach { f -> c.put(f, item.opt(f)) } }
            if (entity == "Episode") episodeKeys.forEach { if (!copy.has(it)) copy.put(it, JSONObject.NULL) }
            copy
        }
        val next = "api/content/query?entity=$entity&q=${URLEncoder.encode(q, "UTF-8")}&from=${from + page.size}"
        return JSONObject().put("next", next).put("results", JSONArray(page))
    }

    private fun likeInfo(id: String, user: String) = JSONObject()
        .put("postId", id)
        .put("count", FeedRoutes.likes[id]?.size ?: 0)
        .put("liked", FeedRoutes.likes[id]?.contains(user) == true)

    private fun program(call: Call): JSONArray {
        val subscribed = reminders[user(call)].orEmpty()
        return JSONArray(data.getJSONArray("teleprogram").objects().map {
            JSONObject(it.toString()).put("subscribed", it.getString("id") in subscribed)
        })
    }

    private fun remind(call: Call, on: Boolean): JSONObject {
        val id = call.json().optString("itemId")
        if (id.isEmpty()) return JSONObject().put("success", false).put("errors", JSONArray().put("no itemId"))
        val set = reminders.getOrPut(user(call)) { ConcurrentHashMap.newKeySet() }
        if (on) set += id else set -= id
        return JSONObject().put("success", true)
    }

    override fun register(router: Router) {
        router.onReset { reminders.clear() }

        // The video catalog: a list of queries answers a list, a named set of queries an object.
        router.post("/api/content/query") { call ->
            val body = call.body.trim()
            if (body.startsWith("[")) json(JSONArray(JSONArray(body).objects().map { category(it) }))
            else JSONObject(body).let { named -> json(JSONObject().apply { named.keys().forEach { put(it, category(named.getJSONObject(it))) } }) }
        }
        router.get("/api/content/community") { call ->
            val ids = call.query("ids").orEmpty().split(',').filter { it.isNotEmpty() }
            json(JSONObject()
                .put("likes", JSONArray(ids.map { likeInfo(it, user(call)) }))
                .put("comments", JSONArray(ids.map { JSONObject().put("postId", it).put("count", FeedRoutes.comments[it]?.size ?: 0) })))
        }

        router.get("/api/mobile/stars") { _ -> json(data.getJSONArray("stars")) }
        router.get("/api/mobile/stars/(\\d+)") { call ->
            data.getJSONObject("starDetails").optJSONObject(call.groups[0])?.let { json(it) }
                ?: json(JSONObject().put("error", "no star"), 404)
        }
        router.get("/api/mobile/stars/(\\d+)/videos") { call ->
            val page = call.query("page")?.toIntOrNull() ?: 0
            val videos = data.getJSONObject("starVideos").optJSONArray(call.groups[0])?.objects().orEmpty()
            json(JSONArray(videos.drop(page * VIDEOS_PAGE).take(VIDEOS_PAGE)))
        }

        router.get("/api/mobile/core/livebroadcast") { _ -> json(data.getJSONObject("liveBroadcasts")) }
        router.get("/api/mobile/core/livebroadcast/([^/]+)") { call ->
            val live = data.getJSONObject("liveBroadcasts")
            (live.getJSONArray("videos").objects() + live.getJSONObject("header")).firstOrNull { it.getString("id") == call.groups[0] }
                ?.let { json(it) } ?: json(JSONObject().put("error", "no broadcast"), 404)
        }

        router.get("/api/mobile/subscription/teleprogram") { call -> json(program(call)) }
        router.post("/api/mobile/subscription/subscriptions") { call -> json(JSONArray(reminders[user(call)].orEmpty().toList())) }
        router.post("/api/mobile/subscription/subscribe") { call -> json(remind(call, true)) }
        router.post("/api/mobile/subscription/unsubscribe") { call -> json(remind(call, false)) }
    }
}
