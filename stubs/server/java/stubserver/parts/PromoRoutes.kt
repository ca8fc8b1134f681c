/*
 * Part of the stand-in server (see ../StubServer.kt): the promos' paths. It stands in for
 * the promos' backend: the photo-card contest (/api/promo-kagocel/...), the premier landing and its
 * e-mail subscription, the code-scanning votes (core voting definitions, vote/get, vote/epica), the
 * bonus vote's config and the partner landing (/api/mobileconfig/megafon_*, /api/mobile/megafon/...,
 * the songs' files under /promos/audio/).
 * Pages and voting definitions are data files in stubs/server/data/promos; the cards, e-mails, votes and
 * questions that clients post are kept in memory. The contest's moderators and jury are outside the
 * app: [moderate] and [chooseWinner] stand for them.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.json
import stubserver.objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object PromoRoutes : Routes {

    /** A contest card; status is CHECK (in moderation), APPROVED or REJECTED. */
    class Card(
        val id: String, val number: Int, val owner: String, val image: String, val displayName: String,
        val avatar: String?, val description: String?, val dateCreated: Long
    ) {
        @Volatile var status = "CHECK"
        @Volatile var shared = false
        @Volatile var candidate = false
        @Volatile var winner = false
        @Volatile var dateModerated: Long? = null
        @Volatile var dateWinner: Long? = null
    }

    /** The contest's cards, oldest first. */
    val cards = CopyOnWriteArrayList<Card>()

    /** token -> the e-mail given on the premier landing. */
    val premierEmails = ConcurrentHashMap<String, String>()

    /** votingId -> (token -> the option voted for). */
    val votes = ConcurrentHashMap<Long, ConcurrentHashMap<String, Long>>()

    /** The questions asked on the partner landing: hero id and text. */
    val questions = CopyOnWriteArrayList<Pair<String, String>>()

    private val numbers = AtomicInteger()

    /** The votes an option has. */
    fun count(optionId: Long): Int = votes.values.sumOf { byUser -> byUser.values.count { it == optionId } }

    /** The moderators' answer on a card. */
    fun moderate(cardId: String, approve: Boolean) {
        cards.first { it.id == cardId }.apply {
            status = if (approve) "APPROVED" else "REJECTED"
            dateModerated = System.currentTimeMillis()
        }
    }

    /** The jury's choice among the cards in the contest. */
    fun chooseWinner(cardId: String) {
        cards.first { it.id == cardId && it.candidate }.apply {
            winner = true
            dateWinner = System.currentTimeMillis()
        }
    }

    override fun register(router: Router) {
        router.onReset {
            cards.clear()
            premierEmails.clear()
            votes.clear()
            questions.clear()
            numbers.set(0)
        }
        registerContest(router)
        registerPremier(router)
        registerVoting(router)
        registerPartner(router)
    }

    // --- photo-card contest ---

    private fun registerContest(router: Router) {
        router.get("/api/promo-kagocel/get") { call ->
            val token = token(call)
            val list = when (call.query("type")) {
                "moderation" -> token?.let { t -> cards.filter { it.owner == t && it.status == "CHECK" } }
                "approved" -> token?.let { t -> cards.filter { it.owner == t && it.status == "APPROVED" } }
                "all" -> cards.filter { it.candidate }
                "winners" -> cards.filter { it.winner }
                else -> return@get json(JSONObject().put("error", "type"), 400)
            } ?: return@get json(JSONObject().put("error", "no token"), 401)
            val from = call.query("from")?.toIntOrNull() ?: Int.MAX_VALUE
            val size = call.query("size")?.toIntOrNull() ?: PAGE
            val page = list.sortedByDescending { it.number }.filter { it.number < from }
            val shown = page.take(size)
            json(JSONObject()
                .put("next", if (page.size > size) JSONObject().put("refs", shown.last().number.toString()) else JSONObject.NULL)
                .put("results", JSONArray(shown.map(::cardJson))))
        }

        router.get("/api/promo-kagocel/check") { call ->
            val token = token(call) ?: return@get json(JSONObject().put("error", "no token"), 401)
            val mine = cards.filter { it.owner == token }
            val status = mine.firstOrNull { it.status == "CHECK" }?.status ?: mine.lastOrNull()?.status ?: "NONE"
            json(JSONObject().put("status", status))
        }

        router.post("/api/promo-kagocel/add") { call ->
            val token = token(call) ?: return@post json(JSONObject().put("error", "no token"), 401)
            val body = call.json()
            val image = body.optString("id").takeIf { it.isNotEmpty() } ?: return@post json(JSONObject().put("error", "id"), 400)
            val number = numbers.incrementAndGet()
            cards += Card("card$number", number, token, image, body.optString("displayName"),
                body.optString("avatar").takeIf { body.has("avatar") && !body.isNull("avatar") },
                body.optString("description").takeIf { body.has("description") && !body.isNull("description") },
                System.currentTimeMillis())
            json(JSONObject().put("id", "card$number"))
        }

        router.post("/api/promo-kagocel/shared") { call ->
            val card = ownCard(call) ?: return@post json(JSONObject().put("error", "no card"), 404)
            card.shared = true
            json("{}")
        }

        // A shared, approved card goes to the contest.
        router.post("/api/promo-kagocel/set-winner") { call ->
            val card = ownCard(call) ?: return@post json(JSONObject().put("error", "no card"), 404)
            if (card.status != "APPROVED" || !card.shared) return@post json(JSONObject().put("error", "not allowed"), 403)
            card.candidate = true
            json("{}")
        }
    }

    private fun ownCard(call: Call): Card? {
        val token = token(call) ?: return null
        val id = call.json().optString("id")
        return cards.firstOrNull { it.id == id && it.owner == token }
    }

    private fun cardJson(card: Card) = JSONObject()
        .put("id", card.id).put("number", card.number).put("userId", card.owner.hashCode().toString())
        .put("image", card.image).put("avatar", card.avatar ?: JSONObject.NULL).put("displayName", card.displayName)
        .put("description", card.description ?: JSONObject.NULL).put("status", card.status)
        .put("shared", card.shared).put("candidate", card.candidate).put("winner", card.winner)
        .put("dateCreated", card.dateCreated).put("dateModerated", card.dateModerated ?: JSONObject.NULL)
        .put("dateWinner", card.dateWinner ?: JSONObject.NULL)

    // --- premier landing ---

    private fun registerPremier(router: Router) {
        router.put("/api/mobile/core/auth/premier-email/set") { call ->
            val token = token(call) ?: return@put MockResponse().setResponseCode(403)
            val email = call.query("email") ?: ""
            when {
                !EMAIL.matches(email) -> MockResponse().setResponseCode(406)
                premierEmails.values.contains(email) -> MockResponse().setResponseCode(409)
                else -> {
                    premierEmails[token] = email
                    MockResponse().setResponseCode(200)
                }
            }
        }
    }

    // --- votes with a scanned code (the epica screen and the bonus vote) ---

    private fun registerVoting(router: Router) {
        router.get("/api/mobile/core/voting/([^/]+)") { call -> file("voting/${call.groups[0]}.json") }

        router.get("/api/mobile/voting/vote/get") { call ->
            val token = token(call) ?: return@get json(JSONObject().put("error", "no token"), 401)
            val votingId = call.query("votingId")?.toLongOrNull() ?: return@get json(JSONObject().put("error", "votingId"), 400)
            json(JSONObject().put("epica", votes[votingId]?.get(token) ?: JSONObject.NULL))
        }

        // One vote a user in each voting; the voting is the one that holds the option.
        router.post("/api/mobile/voting/vote/epica") { call ->
            val token = token(call) ?: return@post json(JSONObject().put("error", "no token"), 401)
            val optionId = call.param("votingOptionId")?.toLongOrNull() ?: return@post json(JSONObject().put("error", "votingOptionId"), 400)
            val votingId = votingOf(optionId) ?: return@post json(JSONObject().put("error", "no such option"), 404)
            val byUser = votes.getOrPut(votingId) { ConcurrentHashMap() }
            if (byUser.putIfAbsent(token, optionId) != null) return@post json(JSONObject().put("error", "already voted"), 409)
            json("{}")
        }
    }

    private fun votingOf(optionId: Long): Long? = VOTINGS.mapNotNull { name ->
        val voting = JSONObject(stubserver.dataFile("promos/voting/$name.json")).getJSONObject("voting")
        val options = voting.getJSONArray("options")
        if ((0 until options.length()).any { options.getJSONObject(it).getLong("id") == optionId }) voting.getLong("id") else null
    }.firstOrNull()

    // --- config pages: the premier landing, the epica screen, the bonus vote, the partner landing ---

    private fun registerPartner(router: Router) {
        router.get("/api/mobileconfig/(premier_model|android_epica|bonus_vote|megafon_[a-z]+)") { call ->
            file("${call.groups[0]}.json")
        }

        // The songs' files that megafon_music.json names: silence, served as the radio's streams are.
        router.get("/promos/audio/[a-z0-9]+\\.mp3") { call ->
            val songs = JSONObject(stubserver.dataFile("promos/megafon_music.json")).getJSONArray("list")
            if (songs.objects().none { it.getString("src").endsWith(call.path) }) return@get MockResponse().setResponseCode(404)
            MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(GamesRadioLegacyRoutes.silentMp3(30))
        }

        router.get("/api/mobile/megafon/videos/(concert|reality)") { call -> file("megafon_videos_${call.groups[0]}.json") }

        router.post("/api/mobile/megafon/ask") { call ->
            token(call) ?: return@post json(JSONObject().put("error", "no token"), 401)
            val heroId = call.param("heroId") ?: return@post json(JSONObject().put("error", "heroId"), 400)
            val question = call.param("question")?.takeIf { it.isNotBlank() } ?: return@post json(JSONObject().put("error", "question"), 400)
            questions += heroId to question
            json("{}")
        }
    }

    private fun token(call: Call): String? = call.request.getHeader("Authorization")?.takeIf { it.isNotBlank() }

    private fun file(name: String): MockResponse {
        val body = PromoRoutes::class.java.classLoader!!.getResourceAsStream("stubserver/promos/$name")
            ?.bufferedReader()?.use { it.readText() }
            ?: return json(JSONObject().put("error", "not found"), 404)
        return json(body)
    }

    private const val PAGE = 10
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** The votings whose definitions are in data/promos/voting. */
    private val VOTINGS = listOf("epica2018", "bonus_vote")
}
