/*
 * Part of the stand-in server (see ../StubServer.kt): the games, radio and legacy paths. Stand-ins for
 * the radio stream provider (station streams and the playing track, for the humour radio of the app
 * and of the legacy fm.finch screens), the music radio's track info and server time, the cashback
 * partner API (R.string.loyalty_api_url, under /loyalty/v1/), and the legacy fm.finch backend's
 * config; the app's own games and partner market log-in paths (the cashback points are the shop's, in
 * ShopRoutes). The tracks of each
 * station follow one another by the clock, as listed in data/games/radio.json; games and loyalty data
 * are in data/games/games.json and loyalty.json. The partner keeps the devices that gave their msisdn
 * (a device is the SHA-256 of the user id, as the app sends it) and the market its sessions.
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
import stubserver.objects
import stubserver.html
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import okio.Buffer

object GamesRadioLegacyRoutes : Routes {

    private val radio by lazy { JSONObject(dataFile("games/radio.json")) }

    /** Seconds since the epoch: the clock that the stations' tracks follow. */
    var clock: () -> Long = { System.currentTimeMillis() / 1000 }

    /** The track playing now in [tracks] and the second it ends. */
    private fun playing(tracks: JSONArray): Pair<JSONObject, Long> {
        val all = tracks.objects()
        val cycle = all.sumOf { it.getLong("seconds") }
        val now = clock()
        var at = now - now % cycle
        for (track in all) {
            at += track.getLong("seconds")
            if (at > now) return track to at
        }
        return all.last() to at
    }

    private val games by lazy { JSONObject(dataFile("games/games.json")) }
    private val loyalty by lazy { JSONObject(dataFile("games/loyalty.json")) }

    /** Partner device id -> the msisdn (user id) it gave. */
    val loyaltyDevices = ConcurrentHashMap<String, String>()
    /** Market session cookie value -> user id. */
    val marketSessions = ConcurrentHashMap<String, Int>()

    /** [seconds] of MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) that decode to silence. */
    internal fun silentMp3(seconds: Int): Buffer {
        val frame = ByteArray(417).also { byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0xC4.toByte()).copyInto(it) }
        return Buffer().apply { repeat(seconds * 44100 / 1152) { write(frame) } }
    }

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun station(id: String?): JSONObject? = id?.let { radio.getJSONObject("stations").optJSONObject(it) }

    override fun register(router: Router) {
        // legacy packages (fm.finch, com.evviria, com.galvadex): their own file
        LegacyRoutes.register(router)

        // The legacy screens' config (R.string.config_link).
        router.get("/legacy/config") { _ -> json(JSONObject(dataFile("games/legacy_config.json"))) }

        // Radio stream provider, older form: the station's playlist under status 0.
        router.get("/api/getstationstream.php") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("status", 1).put("error", "no station"))
            val streams = station.getJSONArray("streams")
            val playlist = JSONArray()
            for (i in 0 until streams.length()) {
                val s = streams.getJSONObject(i)
                playlist.put(JSONObject().put("url", s.getString("url")).put("bitrate", s.getInt("bitrate")))
            }
            json(JSONObject().put("status", 0).put("result", JSONObject().put("token", "t${clock()}").put("playlist", playlist)))
        }

        // The station's channels, as the app's config (comedyRadio.fullUrl) asks for them.
        router.get("/api/radiostation/getStreams") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("error", "no station"), 404)
            val streams = station.getJSONArray("streams")
            val result = JSONArray()
            for (i in 0 until streams.length()) {
                val s = streams.getJSONObject(i)
                result.put(JSONObject().put("titleChannel", station.getString("title"))
                    .put("urlStream", s.getString("url")).put("format", s.getString("format")))
            }
            json(JSONObject().put("result", result))
        }

        // The playing track, older form.
        router.get("/api/getplayingtrackinfo.php") { call ->
            val station = station(call.query("station_id"))
                ?: return@get json(JSONObject().put("status", 1).put("error", "no station"))
            val (track, _) = playing(station.getJSONArray("tracks"))
            json(JSONObject().put("status", 0).put("result", JSONObject().put("title", track.getString("title"))))
        }

        // The playing track of the comedy station, with its cover and the second it ends.
        router.get("/api/radiostation/getTitleBroadcast") { _ ->
            val station = firstStation()
            val (track, ends) = playing(station.getJSONArray("tracks"))
            val short = JSONObject().put("title", track.getString("title"))
                .put("titleExecutorFull", track.getString("executor"))
                .put("cover", JSONObject().put("cover400", track.getString("cover")))
            json(JSONObject().put("result", JSONObject().put("short", short).put("stat", JSONObject().put("finishSong", ends))))
        }

        // Music radio: the playing track (next: the second the next one starts) and the server time.
        router.get("/api/music/trackinfo") { _ ->
            val (track, ends) = playing(radio.getJSONObject("music").getJSONArray("tracks"))
            json(JSONObject().put("artist", track.getString("artist")).put("title", track.getString("title"))
                .put("cover", track.getString("cover")).put("next", ends))
        }
        router.get("/api/music/time") { _ -> json(JSONObject.quote(clock().toString())) }
        // The stations' streams as radio.json lists them: silence, decoded by the player.
        router.get("/radio/[a-z0-9]+/[a-z0-9]+\\.mp3") { call ->
            val path = call.request.requestUrl!!.encodedPath
            val streams = radio.getJSONObject("stations").let { s -> s.keys().asSequence().flatMap { s.getJSONObject(it).getJSONArray("streams").objects().map { it.getString("url") } } } +
                radio.getJSONObject("music").getString("stream")
            if (streams.none { it.endsWith(path) }) return@get MockResponse().setResponseCode(404)
            MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(silentMp3(30))
        }
        // The music channel's video stream: the player part's stand-in clip.
        router.get("/radio/music/video\\.m3u8") { _ -> MockResponse().setResponseCode(302).setHeader("Location", "/player/hls/master.m3u8") }
        // The music video's stream link, as text.
        router.get("/api/music/video/link") { _ ->
            MockResponse().setHeader("Content-Type", "text/plain").setBody(radio.getJSONObject("music").getString("video"))
        }

        registerGames(router)
        registerLoyalty(router)
        registerMarket(router)

        // The web shop (the config's shopUrl): its goods, and a page of each.
        router.get("/shop/") { _ ->
            val goods = JSONObject(dataFile("games/shop.json")).getJSONArray("goods").objects()
            html("<h1>Магазин</h1>" + goods.joinToString("") { "<p><a href=\"/shop/${it.getInt("id")}\">${it.getString("title")}</a> ${it.getInt("price")} ₽</p>" })
        }
        router.get("/shop/(\\d+)") { call ->
            val good = JSONObject(dataFile("games/shop.json")).getJSONArray("goods").objects().firstOrNull { it.getInt("id").toString() == call.groups[0] }
                ?: return@get MockResponse().setResponseCode(404)
            html("<h1>${good.getString("title")}</h1><p>${good.getInt("price")} ₽</p>")
        }
    }

    private fun gameCard(game: JSONObject) = JSONObject().put("id", game.getLong("id")).put("iconId", game.getString("iconId"))
        .put("title", game.getString("title")).put("ratingAndroid", game.getString("ratingAndroid")).put("priceAndroid", game.getString("priceAndroid"))

    private fun game(id: Long) = games.getJSONArray("games").objects().firstOrNull { it.getLong("id") == id }

    private fun page(all: List<JSONObject>, call: Call): Pair<JSONArray, Boolean> {
        val perPage = call.query("perPage")?.toIntOrNull() ?: 20
        val page = call.query("page")?.toIntOrNull() ?: 0
        val slice = all.drop(page * perPage).take(perPage)
        return JSONArray(slice.map { gameCard(it) }) to ((page + 1) * perPage >= all.size)
    }

    private fun collectionCards(call: Call, recommendedOnly: Boolean): JSONArray {
        val perView = call.query("gamesPerView")?.toIntOrNull() ?: 4
        return JSONArray(games.getJSONArray("collections").objects()
            .filter { !recommendedOnly || it.getBoolean("recommended") }
            .map { c ->
                val ids = c.getJSONArray("games")
                JSONObject().put("id", c.getLong("id")).put("title", c.getString("title"))
                    .put("games", JSONArray((0 until minOf(perView, ids.length())).mapNotNull { game(ids.getLong(it)) }.map { gameCard(it) }))
            })
    }

    private fun registerGames(router: Router) {
        router.get("/api/mobile/core/games/main") { call -> json(collectionCards(call, false)) }
        router.get("/api/mobile/core/games/recommended") { call -> json(collectionCards(call, true)) }
        router.get("/api/mobile/core/games/collection") { call ->
            val collection = games.getJSONArray("collections").objects().firstOrNull { it.getLong("id").toString() == call.query("id") }
                ?: return@get json(JSONObject().put("message", "no collection"), 404)
            val ids = collection.getJSONArray("games")
            val (list, last) = page((0 until ids.length()).mapNotNull { game(ids.getLong(it)) }, call)
            json(JSONObject().put("title", collection.getString("title")).put("description", collection.getString("description"))
                .put("logoId", collection.getString("logoId")).put("mascoteId", collection.getString("mascoteId"))
                .put("lastPage", last).put("games", list))
        }
        router.get("/api/mobile/core/games/all") { call ->
            val genre = call.query("genreId")?.toLongOrNull() ?: 0L
            val (list, last) = page(games.getJSONArray("games").objects().filter { genre == 0L || it.getLong("genre") == genre }, call)
            json(JSONObject().put("lastPage", last).put("genres", games.getJSONArray("genres")).put("games", list))
        }
        router.get("/api/mobile/core/games/(\\d+)") { call ->
            val game = game(call.groups[0].toLong()) ?: return@get json(JSONObject().put("message", "no game"), 404)
            val genre = games.getJSONArray("genres").objects().firstOrNull { it.getLong("id") == game.getLong("genre") }
            json(JSONObject().put("gameId", game.getLong("id").toString()).put("posterId", game.getString("posterId")).put("posterBase64Preview", "")
                .put("title", game.getString("title")).put("genres", genre?.getString("name") ?: "")
                .put("ratingAndroid", game.getString("ratingAndroid")).put("pgRatingAndroid", game.getString("pgRatingAndroid"))
                .put("priceAndroid", game.getString("priceAndroid")).put("dateUpdate", game.getString("dateUpdate"))
                .put("urlAndroid", game.getString("urlAndroid")).put("shortDescription", game.getString("shortDescription"))
                .put("fullDescription", game.getString("fullDescription")).put("posterAspectRatio", game.getDouble("posterAspectRatio")))
        }
    }

    private fun offer(id: Int) = loyalty.getJSONArray("offers").objects().firstOrNull { it.getInt("id") == id }

    /** The partner's purchases through a device that gave its msisdn; none for another. */
    private fun purchases(device: String): List<JSONObject> =
        if (!loyaltyDevices.containsKey(device)) emptyList()
        else loyalty.getJSONArray("purchases").objects().map { p ->
            val offer = offer(p.getInt("offer"))!!
            JSONObject().put("click_tm", p.getLong("click_tm")).put("offer_name", offer.getString("name"))
                .put("target_name", p.getString("target_name")).put("currency", p.getString("currency"))
                .put("status", p.getString("status")).put("amount", p.getString("amount")).put("favicon", offer.getString("favicon"))
        }

    private fun registerLoyalty(router: Router) {
        router.onReset { loyaltyDevices.clear() }
        val base = "/loyalty/v1"
        router.put("$base/msisdn/([0-9a-f]+)") { call ->
            val msisdn = call.json().optString("msisdn").takeIf { it.isNotEmpty() }
                ?: return@put json(JSONObject().put("message", "msisdn"), 400)
            loyaltyDevices[call.groups[0]] = msisdn
            json(JSONObject.quote("ok"))
        }
        router.get("$base/offers_categories/([0-9a-f]+)") { _ -> json(loyalty.getJSONArray("categories")) }
        router.get("$base/available_offers/([0-9a-f]+)") { call ->
            val category = call.query("category_id")?.toIntOrNull() ?: 0
            json(JSONArray(loyalty.getJSONArray("offers").objects().filter { category == 0 || it.getInt("category") == category }.map { o ->
                JSONObject().apply { listOf("id", "name", "reward", "cpl", "cpa", "deep_link", "favicon").forEach { put(it, o.get(it)) } }
            }))
        }
        router.get("$base/offer_details/([0-9a-f]+)") { call ->
            val o = call.query("id")?.toIntOrNull()?.let { offer(it) } ?: return@get json(JSONObject().put("message", "no offer"), 404)
            json(JSONObject().apply { listOf("logo", "name", "service_description", "promo_description", "reward", "reward_delay", "traffic_types_ids").forEach { put(it, o.get(it)) } })
        }
        router.get("$base/success_offers/([0-9a-f]+)") { call ->
            val start = call.query("start")?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query("end")?.toLongOrNull() ?: Long.MAX_VALUE
            json(JSONArray(purchases(call.groups[0]).filter { it.getLong("click_tm") in start..end }))
        }
        router.get("$base/signatures/([0-9a-f]+)") { call ->
            json(JSONObject().put("id", "sig-" + call.groups[0].take(8)).put("redirect_url", "http://localhost:8089/loyalty/redirect").put("conditions", JSONArray()))
        }
    }

    private fun registerMarket(router: Router) {
        router.onReset { marketSessions.clear() }
        router.get("/api/mobile/core/market/alol/auth") { call ->
            val user = AccountRoutes.userOf(call) ?: return@get json(JSONObject().put("message", "Sign in first"), 401)
            val session = sha256("${user.id}:${call.request.getHeader("d-session")}:${marketSessions.size}")
            marketSessions[session] = user.id
            json(JSONObject().put("cookie", "alol_session=$session").put("domain", "localhost"))
        }
        // The partner market's page (the config's market menuUrl): it knows the user by the cookie.
        router.get("/market/menu") { call ->
            val session = call.request.getHeader("Cookie")?.split(';')?.map { it.trim() }
                ?.firstOrNull { it.startsWith("alol_session=") }?.removePrefix("alol_session=")
            val user = session?.let { marketSessions[it] } ?: return@get MockResponse().setResponseCode(401).setBody("<html><body>Войдите</body></html>")
            html("<h1>Маркет</h1><p>user $user</p>")
        }
    }

    /** The comedy station that getTitleBroadcast reports: the first one listed. */
    private fun firstStation(): JSONObject = radio.getJSONObject("stations").let { it.getJSONObject(it.keys().next()) }
}
