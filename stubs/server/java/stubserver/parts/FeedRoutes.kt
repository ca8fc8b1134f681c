/*
 * Part of the stand-in server (see ../StubServer.kt): the feed and voting paths (feed, post
 * detail, comments, likes, feed votings and quizzes, the votings of the voting screens and the
 * intuition websocket). Posts, quizzes and the first comments come from data/feed/feed.json, the
 * votings from data/feed/votings.json; likes, votes, quiz answers and comments that clients post are
 * kept in memory per user (the Authorization header) and counted in the next reads. A vote in a
 * voting is told to the open websockets as {"voting_id", "view_name"}.
 */
package stubserver.parts

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json
import stubserver.objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object FeedRoutes : Routes {

    private val data by lazy { JSONObject(dataFile("feed/feed.json")) }

    /** object id -> users that like it (posts and comments share the id space). */
    val likes = ConcurrentHashMap<String, MutableSet<String>>()

    /** voting id -> (user -> option id). */
    val votes = ConcurrentHashMap<Long, ConcurrentHashMap<String, Long>>()

    /** quiz id -> (user -> (question id -> answer id)). */
    val quizAnswers = ConcurrentHashMap<Long, ConcurrentHashMap<String, MutableMap<Long, Long>>>()

    /** post id -> its comments, oldest first; each has "author" (a user, null for the data file's). */
    val comments = ConcurrentHashMap<String, MutableList<JSONObject>>()

    /** comment ids reported by users. */
    val reports = CopyOnWriteArrayList<String>()

    private val commentIds = AtomicInteger(1000)

    private val votingData by lazy { JSONObject(dataFile("feed/votings.json")) }

    /** Votes in the votings of the voting screens: voting id -> (user -> the options voted for). */
    val votingVotes = ConcurrentHashMap<Long, ConcurrentHashMap<String, MutableList<Long>>>()

    /** Statuses set by the show (see [setVotingStatus]), by voting name. */
    private val votingStatuses = ConcurrentHashMap<String, String>()

    /** The open websockets of the intuition screen. */
    private val sockets = CopyOnWriteArrayList<WebSocket>()

    private const val COMMENTS_PAGE = 10

    private fun user(call: Call): String? =
        call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() && it != "null" }

    private fun unauthorized() = json(JSONObject().put("error", "no token"), 401)

    private fun posts(key: String = "posts"): List<JSONObject> =
        data.getJSONArray(key).objects()

    private fun post(id: String): JSONObject? = (posts() + posts("secret")).firstOrNull { it.getString("id") == id }

    private fun quiz(id: Long): JSONObject? =
        data.getJSONArray("quizzes").objects().firstOrNull { it.getLong("id") == id }

    private fun commentsOf(postId: String): MutableList<JSONObject> = comments.getOrPut(postId) {
        val seed = data.getJSONObject("comments").optJSONArray(postId) ?: JSONArray()
        CopyOnWriteArrayList(seed.objects().map { JSONObject(it.toString()) })
    }

    private fun likeInfo(id: String, user: String?, key: String) = JSONObject()
        .put(key, id)
        .put("count", likes[id]?.size ?: 0)
        .put("liked", user != null && likes[id]?.contains(user) == true)

    /** A page of posts with their likes, comment counts and quizzes beside them, as MainFeedResponse. */
    private fun feedResponse(list: List<JSONObject>, user: String?): JSONObject {
        val quizzes = JSONArray()
        list.filter { it.optLong("quizId") != 0L }.forEach { p -> quiz(p.getLong("quizId"))?.let { quizzes.put(quizInfo(it, user)) } }
        return JSONObject()
            .put("posts", JSONArray(list))
            .put("likes", JSONArray(list.map { likeInfo(it.getString("id"), user, "postId") }))
            .put("comments", JSONArray(list.map { JSONObject().put("postId", it.getString("id")).put("count", commentsOf(it.getString("id")).size) }))
            .put("quizzes", quizzes)
    }

    private fun page(list: List<JSONObject>, call: Call): List<JSONObject> {
        val dateTo = call.query("dateTo")?.toLongOrNull()
        val count = call.query("count")?.toIntOrNull() ?: 40
        return list.sortedByDescending { it.getLong("date") }
            .filter { dateTo == null || it.getLong("date") < dateTo }
            .take(count)
    }

    /** The questions with the user's answers (the right answer only once answered), the current question and the progress bar. */
    private fun quizInfo(quiz: JSONObject, user: String?): JSONObject {
        val answers = user?.let { quizAnswers[quiz.getLong("id")]?.get(it) } ?: emptyMap()
        val questions = quiz.getJSONArray("questions")
        val out = JSONArray()
        val progress = JSONArray()
        var current: JSONObject? = null
        for (i in 0 until questions.length()) {
            val q = JSONObject(questions.getJSONObject(i).toString())
            val right = q.getLong("rightAnswerId")
            val answer = answers[q.getLong("id")]
            q.remove("rightAnswerId")
            if (answer != null) {
                q.put("userAnswer", answer).put("rightAnswerId", right)
                progress.put(if (answer == right) 1 else -1)
            } else {
                progress.put(0)
                if (current == null) current = q
            }
            out.put(q)
        }
        val info = JSONObject().put("id", quiz.getLong("id")).put("postId", quiz.getString("postId"))
            .put("questions", out).put("progressBar", progress)
        current?.let { info.put("question", it) }
        return info
    }

    private fun votingResult(votingId: Long, user: String?): JSONObject {
        val byUser = votes[votingId] ?: emptyMap<String, Long>()
        val options = post(votingPostId(votingId) ?: "")?.getJSONObject("voting")?.getJSONArray("options") ?: JSONArray()
        val total = byUser.size
        val percents = JSONArray((0 until options.length()).map {
            val id = options.getJSONObject(it).getLong("id")
            val n = byUser.values.count { v -> v == id }
            JSONObject().put("id", id).put("percent", if (total == 0) 0.0 else n * 100.0 / total)
        })
        val mine = user?.let { byUser[it] }
        return JSONObject().put("id", votingId.toString()).put("percents", percents)
            .put("votingOptionIds", JSONArray(listOfNotNull(mine))).put("votesTotal", total)
    }

    private fun votingPostId(votingId: Long): String? =
        posts().firstOrNull { it.optJSONObject("voting")?.getLong("id") == votingId }?.getString("id")

    private fun commentJson(c: JSONObject, user: String?): JSONObject {
        val id = c.getString("commentId")
        return JSONObject(c.toString()).apply {
            remove("author")
            put("mine", user != null && c.optString("author") == user)
            put("reportedByMe", reports.contains("$user/$id"))
            put("likeCount", likes[id]?.size ?: 0)
            put("liked", user != null && likes[id]?.contains(user) == true)
        }
    }

    private fun commentsPage(list: List<JSONObject>, lastPage: Boolean, user: String?) = JSONObject()
        .put("comments", JSONArray(list.map { commentJson(it, user) }))
        .put("likes", JSONArray(list.map { likeInfo(it.getString("commentId"), user, "commentId") }))
        .put("lastPage", lastPage)

    private fun like(call: Call, id: String?, liked: Boolean): MockResponse {
        val user = user(call) ?: return unauthorized()
        id ?: return json(JSONObject().put("error", "id"), 400)
        val set = likes.getOrPut(id) { ConcurrentHashMap.newKeySet() }
        if (liked) set.add(user) else set.remove(user)
        return json(JSONObject().put("count", set.size).put("liked", liked))
    }

    private fun ids(call: Call): List<String> = JSONArray(call.body).let { a -> (0 until a.length()).map { a.getString(it) } }

    override fun register(router: Router) {
        router.onReset {
            likes.clear(); votes.clear(); quizAnswers.clear(); comments.clear(); reports.clear()
            votingVotes.clear(); votingStatuses.clear()
        }
        registerVotings(router)

        // Feeds: the main feed (the menu item's url) and the feed of a person or project (the posts
        // that name its id in personIds), paged by date.
        router.get("/api/mobile/feed/main") { call -> json(feedResponse(page(posts(), call), user(call))) }
        router.get("/api/mobile/feed/person/([^/]+)") { call ->
            val own = posts().filter { post -> post.optJSONArray("personIds")?.let { ids -> (0 until ids.length()).any { ids.getString(it) == call.groups[0] } } == true }
            json(feedResponse(page(own, call), user(call)))
        }
        router.get("/api/mobile/feed/secret") { call -> json(feedResponse(page(posts("secret"), call), user(call))) }
        router.get("/api/mobile/feed/item/([^/]+)") { call ->
            val post = post(call.groups[0]) ?: return@get json(JSONObject().put("error", "no post"), 404)
            json(feedResponse(listOf(post), user(call)))
        }
        router.get("/api/mobile/feed/attachment/additional") { call ->
            json(data.getJSONObject("additionalAttachments").optJSONArray(call.query("postId") ?: "") ?: JSONArray())
        }
        router.get("/pixel/.*") { _ -> MockResponse().setResponseCode(200) }

        // Likes of posts and comments.
        router.post("/api/mobile/likes/posts") { call ->
            val user = user(call)
            json(JSONObject().put("likes", JSONArray(ids(call).map { likeInfo(it, user, "postId") })))
        }
        router.post("/api/mobile/likes/comments") { call ->
            val user = user(call)
            json(JSONObject().put("likes", JSONArray(ids(call).map { likeInfo(it, user, "commentId") })).put("comments", JSONArray()))
        }
        router.post("/api/mobile/likes/(post|comment)/like") { call -> like(call, call.param("id"), true) }
        router.delete("/api/mobile/likes/(post|comment)/unlike") { call -> like(call, call.query("id"), false) }

        // Feed votings: one vote per user; a second vote is refused.
        router.post("/api/mobile/voting/interactive/vote") { call ->
            val user = user(call) ?: return@post unauthorized()
            val votingId = call.param("votingId")?.toLongOrNull() ?: return@post json(JSONObject().put("error", "votingId"), 400)
            val optionId = call.param("votingOptionId")?.toLongOrNull() ?: return@post json(JSONObject().put("error", "votingOptionId"), 400)
            val byUser = votes.getOrPut(votingId) { ConcurrentHashMap() }
            if (byUser.putIfAbsent(user, optionId) != null) {
                return@post json(JSONObject().put("error", "already voted"), 409)
            }
            json(votingResult(votingId, user).put("postfix", JSONArray()))
        }
        router.get("/api/mobile/voting/interactive/vote/get") { call ->
            json(votingResult(call.query("votingId")?.toLongOrNull() ?: 0, user(call)))
        }
        router.post("/api/mobile/voting/interactive/vote/get-batch") { call ->
            val ids = call.json().optJSONArray("votingIds") ?: JSONArray()
            val user = user(call)
            json(JSONObject().put("results", JSONArray((0 until ids.length()).map { votingResult(ids.getLong(it), user) })))
        }

        // Quizzes.
        router.post("/api/mobile/quiz/answer") { call ->
            val user = user(call) ?: return@post unauthorized()
            val quiz = quiz(call.param("quizId")?.toLongOrNull() ?: 0) ?: return@post json(JSONObject().put("error", "no quiz"), 404)
            val questionId = call.param("questionId")?.toLongOrNull() ?: 0
            val questions = quiz.getJSONArray("questions")
            val question = questions.objects().firstOrNull { it.getLong("id") == questionId }
                ?: return@post json(JSONObject().put("error", "no question"), 404)
            val answers = quizAnswers.getOrPut(quiz.getLong("id")) { ConcurrentHashMap() }.getOrPut(user) { ConcurrentHashMap() }
            if (answers.putIfAbsent(questionId, call.param("answerId")?.toLongOrNull() ?: 0) != null) {
                return@post json(JSONObject().put("error", "already answered"), 409)
            }
            json(JSONObject().put("rightAnswerId", question.getLong("rightAnswerId")))
        }
        router.get("/api/mobile/quiz/question/all") { call ->
            val quiz = quiz(call.query("quizId")?.toLongOrNull() ?: 0) ?: return@get json(JSONObject().put("error", "no quiz"), 404)
            val info = quizInfo(quiz, user(call))
            json(JSONObject().put("questions", info.getJSONArray("questions")).put("progressBar", info.getJSONArray("progressBar")))
        }

        // Comments: pages of ten, oldest first.
        router.get("/api/mobile/comments/get") { call ->
            val list = commentsOf(call.query("postId") ?: "")
            val before = call.query("lastCommentId")?.let { id -> list.indexOfFirst { it.getString("commentId") == id } } ?: list.size
            val end = if (before < 0) list.size else before
            val from = maxOf(0, end - COMMENTS_PAGE)
            json(commentsPage(list.subList(from, end), from == 0, user(call)))
        }
        router.get("/api/mobile/comments/inverse/get") { call ->
            val list = commentsOf(call.query("postId") ?: "")
            val after = list.indexOfFirst { it.getString("commentId") == call.query("lastCommentId") } + 1
            val count = call.query("count")?.toIntOrNull() ?: COMMENTS_PAGE
            json(commentsPage(list.drop(after).take(count), after == 0, user(call)))
        }
        router.get("/api/mobile/comments/focus/get") { call ->
            val list = commentsOf(call.query("postId") ?: "")
            val at = list.indexOfFirst { it.getString("commentId") == call.query("commentId") }
            if (at < 0) return@get json(JSONObject().put("error", "no comment"), 404)
            val from = maxOf(0, at - COMMENTS_PAGE + 1)
            json(commentsPage(list.subList(from, at + 1), from == 0, user(call)))
        }
        router.post("/api/mobile/comments/add") { call ->
            val user = user(call) ?: return@post unauthorized()
            val postId = call.param("postId") ?: return@post json(JSONObject().put("error", "postId"), 400)
            if (post(postId)?.optBoolean("disableComments") == true) {
                return@post json(JSONObject().put("count", -1))
            }
            val list = commentsOf(postId)
            val uuid = call.param("uuid")
            // The same uuid sent again (a retry) adds nothing.
            val existing = list.firstOrNull { uuid != null && it.optString("uuid") == uuid }
            val comment = existing ?: JSONObject()
                .put("commentId", "c${commentIds.incrementAndGet()}")
                .put("uuid", uuid).put("author", user)
                .put("text", call.param("text") ?: "")
                .put("updateTime", System.currentTimeMillis())
                .put("commentUser", JSONObject().put("displayName", "Пользователь").put("avatarId", ""))
                .apply { call.param("answeredCommentId")?.let { answered ->
                    put("answeredCommentId", answered)
                    list.firstOrNull { it.getString("commentId") == answered }?.let { put("answeredUserName", it.getJSONObject("commentUser").optString("displayName")) }
                } }
                .also { list.add(it) }
            json(JSONObject().put("commentId", comment.getString("commentId")).put("count", list.size))
        }
        router.post("/api/mobile/comments/edit") { call ->
            val user = user(call) ?: return@post unauthorized()
            val list = commentsOf(call.param("postId") ?: "")
            val comment = list.firstOrNull { it.getString("commentId") == call.param("commentId") }
                ?: return@post json(JSONObject().put("error", "no comment"), 404)
            if (comment.optString("author") != user) return@post json(JSONObject().put("error", "not yours"), 403)
            comment.put("text", call.param("text") ?: "").put("answeredCommentId", call.param("answeredCommentId") ?: JSONObject.NULL)
            json(JSONObject().put("commentId", comment.getString("commentId")).put("count", list.size))
        }
        router.delete("/api/mobile/comments/delete") { call ->
            val user = user(call) ?: return@delete unauthorized()
            val list = commentsOf(call.query("postId") ?: "")
            val comment = list.firstOrNull { it.getString("commentId") == call.query("commentId") }
                ?: return@delete json(JSONObject().put("error", "no comment"), 404)
            if (comment.optString("author") != user) return@delete json(JSONObject().put("error", "not yours"), 403)
            list.remove(comment)
            json(JSONObject().put("commentId", comment.getString("commentId")).put("count", list.size))
        }
        router.post("/api/mobile/comments/report") { call ->
            val user = user(call) ?: return@post unauthorized()
            reports.add("$user/${call.param("commentId")}")
            MockResponse().setResponseCode(200)
        }
    }

    // --- the votings of the voting screens (old and new), the song contest and the intuition ---

    private fun votingName(votingId: Long): String? =
        votingData.keys().asSequence().firstOrNull { votingData.getJSONObject(it).getJSONObject("voting").getLong("id") == votingId }

    /** The voting as the server gives it: its status and each option's share of the votes. */
    private fun votingResponse(name: String): JSONObject {
        val response = JSONObject(votingData.getJSONObject(name).toString())
        val voting = response.getJSONObject("voting")
        votingStatuses[name]?.let { voting.put("status", it) }
        val byUser = votingVotes[voting.getLong("id")] ?: emptyMap<String, List<Long>>()
        val all = byUser.values.flatten()
        val options = voting.getJSONArray("options")
        for (i in 0 until options.length()) {
            val option = options.getJSONObject(i)
            val n = all.count { it == option.getLong("id") }
            option.put("percent", if (all.isEmpty()) 0.0 else n * 100.0 / all.size)
        }
        return response
    }

    /** The show changes a voting's status (say, to NOTHING when a guest's answer is shown); the screens are told. */
    fun setVotingStatus(name: String, status: String) {
        votingStatuses[name] = status
        notifyVoting(name)
    }

    private fun notifyVoting(name: String) {
        val id = votingData.getJSONObject(name).getJSONObject("voting").getLong("id")
        val message = JSONObject().put("voting_id", id).put("view_name", name).toString()
        sockets.forEach { it.send(message) }
    }

    private fun registerVotings(router: Router) {
        router.get("/api/mobile/core/voting/(feed_[a-z0-9_]+)") { call ->
            val name = call.groups[0]
            if (!votingData.has(name)) return@get json(JSONObject().put("error", "no voting"), 404)
            json(votingResponse(name))
        }

        // The user's votes of a voting; "epica" is the code-scanning vote of the promos' votings.
        router.get("/api/mobile/voting/vote/get") { call ->
            val user = user(call) ?: return@get unauthorized()
            val votingId = call.query("votingId")?.toLongOrNull() ?: return@get json(JSONObject().put("error", "votingId"), 400)
            json(JSONObject()
                .put("votingOptionIds", JSONArray(votingVotes[votingId]?.get(user).orEmpty()))
                .put("additonalVoteId", JSONObject.NULL)
                .put("epica", PromoRoutes.votes[votingId]?.get(user) ?: JSONObject.NULL))
        }

        // One vote a user in a voting, or one for each option where the voting takes many votes.
        router.post("/api/mobile/voting/vote") { call ->
            val user = user(call) ?: return@post unauthorized()
            val votingId = call.param("votingId")?.toLongOrNull() ?: return@post json(JSONObject().put("error", "votingId"), 400)
            val optionId = call.param("votingOptionId")?.toLongOrNull() ?: return@post json(JSONObject().put("error", "votingOptionId"), 400)
            val name = votingName(votingId) ?: return@post json(JSONObject().put("error", "no voting"), 404)
            val voting = votingResponse(name).getJSONObject("voting")
            val options = voting.getJSONArray("options")
            val option = options.objects().firstOrNull { it.getLong("id") == optionId }
                ?: return@post json(JSONObject().put("error", "no such option"), 404)
            if (voting.getString("status") !in setOf("VOTE", "VOTEANDRESULTS") || option.optString("status") != "ACTIVE") {
                return@post json(JSONObject().put("error", "voting closed"), 403)
            }
            val mine = votingVotes.getOrPut(votingId) { ConcurrentHashMap() }.getOrPut(user) { CopyOnWriteArrayList() }
            if (optionId in mine || (!voting.optBoolean("manyVotes") && mine.isNotEmpty())) {
                return@post json(JSONObject().put("error", "already voted"), 409)
            }
            mine.add(optionId)
            notifyVoting(name)
            json("{}")
        }

        // The intuition screen's websocket (the config's webSocketUrl); it only listens.
        router.get("/api/mobile/ws") { _ ->
            MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    sockets.add(webSocket)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    sockets.remove(webSocket)
                    webSocket.close(1000, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    sockets.remove(webSocket)
                }
            })
        }
    }
}
