/*
 * Part of the stand-in server (see ../StubServer.kt): the SDK's ads, downloads, statistics. It stands in
 * for the player SDK's (tech.galvatix.player) outside servers: the platform's options of contents
 * whose id starts with "player_ads-" (their media are PlayerRoutes' clip), an ad server that serves VAST
 * documents and their media and counts the tracking calls, the statistics and error-log
 * collectors, and a DRM licence server that always refuses. Data files are in
 * stubs/server/data/player_ads; "$BASE" in them becomes this server's address. What the SDK sends is
 * kept in memory ([tracked], [statistics], [errorLogs], [licenceRequests]) and answered from.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.StubServer
import stubserver.json

object PlayerAdsRoutes : Routes {

    /** The ad server's tracking and error calls, as path and query (e.g. "/player_ads/track/impression"). */
    val tracked = CopyOnWriteArrayList<String>()

    /** The statistic calls: method, path with query, and body. */
    val statistics = CopyOnWriteArrayList<Triple<String, String, String>>()

    /** The error logs posted, as JSON text. */
    val errorLogs = CopyOnWriteArrayList<String>()

    /** The licence requests that were refused. */
    val licenceRequests = CopyOnWriteArrayList<String>()

    override fun register(router: Router) {
        router.onReset { listOf(tracked, statistics, errorLogs, licenceRequests).forEach { it.clear() } }
        router.get("/api/play/options/(player_ads-[^/]+)/?") { file("options/${it.groups[0]}.json") }
        router.get("/api/play/trackinfo/(player_ads-[^/]+)/?") { file("trackinfo.json", id = it.groups[0]) }
        router.get("/player_ads/vast/([^/]+\\.xml)") { file("vast/${it.groups[0]}", "application/xml") }
        router.get("/player_ads/ads/([0-9]+)s\\.mp4") { MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(mp4(it.groups[0].toInt()))) }
        router.get("/player_ads/track/.*") { tracked += it.pathAndQuery(); MockResponse() }
        router.any("/player_ads/stat/.*") { statistics += Triple(it.request.method!!, it.pathAndQuery(), it.body); MockResponse() }
        router.post("/player_ads/errors") { errorLogs += it.body; json("{}") }
        router.get("/player_ads/dash/([^/]+\\.mpd)") { file("dash/${it.groups[0]}", "application/dash+xml") }
        // The DASH segments are opaque (encrypted) media to the downloader: 2 KB each.
        router.get("/player_ads/dash/seg[0-9]+-([0-9]+)\\.m4s") { MockResponse().setHeader("Content-Type", "video/iso.segment").setBody(Buffer().write(ByteArray(2048) { i -> (i * 31 + it.groups[0].toInt()).toByte() })) }
        router.post("/player_ads/licence") { licenceRequests += it.body; json("""{"detail": "The licence is refused."}""", 403) }
        router.get("/player_ads/errors") { json(errorLogs.joinToString(",", "[", "]")) }
    }

    private fun Call.pathAndQuery() = request.requestUrl!!.let { url -> url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "") }

    /**
     * An MP4 file of [seconds] s: one H.264 track, 16x16, one IDR frame a second (the frame of
     * PlayerRoutes' segments).
     */
    internal fun mp4(seconds: Int): ByteArray {
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0), ByteArray::plus)
            return int(8 + body.size) + type.toByteArray() + body
        }
        fun full(type: String, flags: Int, vararg parts: ByteArray) = box(type, int(flags), *parts)
        val sps = bytes(0x67, 0x42, 0xC0, 0x1E, 0xDA, 0x79)
        val pps = bytes(0x68, 0xCE, 0x38, 0x80)
        val sample = int(5) + bytes(0x65, 0x88, 0x84, 0x93, 0xC0)
        val duration = seconds * 1000
        val matrix = int(0x10000) + int(0) + int(0) + int(0) + int(0x10000) + int(0) + int(0) + int(0) + int(0x40000000)
        fun moov(offset: Int) = box(
            "moov",
            full("mvhd", 0, int(0), int(0), int(1000), int(duration), int(0x10000), bytes(1, 0), ByteArray(10), matrix, ByteArray(24), int(2)),
            box(
                "trak",
                full("tkhd", 3, int(0), int(0), int(1), int(0), int(duration), ByteArray(8), ByteArray(8), matrix, int(16 shl 16), int(16 shl 16)),
                box(
                    "mdia",
                    full("mdhd", 0, int(0), int(0), int(1000), int(duration), bytes(0x55, 0xC4, 0, 0)),
                    full("hdlr", 0, int(0), "vide".toByteArray(), ByteArray(12), "Video\u0000".toByteArray()),
                    box(
                        "minf",
                        full("vmhd", 1, ByteArray(8)),
                        box("dinf", full("dref", 0, int(1), full("url ", 1))),
                        box(
                            "stbl",
                            full(
                                "stsd", 0, int(1),
                                box(
                                    "avc1", ByteArray(6), bytes(0, 1), ByteArray(16), bytes(0, 16, 0, 16), int(0x480000), int(0x480000),
                                    int(0), bytes(0, 1), ByteArray(32), bytes(0, 0x18, 0xFF, 0xFF),
                                    box("avcC", bytes(1, 0x42, 0xC0, 0x1E, 0xFF, 0xE1, 0, sps.size), sps, bytes(1, 0, pps.size), pps),
                                ),
                            ),
                            full("stts", 0, int(1), int(seconds), int(1000)),
                            full("stsc", 0, int(1), int(1), int(seconds), int(1)),
                            full("stsz", 0, int(sample.size), int(seconds)),
                            full("stco", 0, int(1), int(offset)),
                        ),
                    ),
                ),
            ),
        )
        val ftyp = box("ftyp", "isom".toByteArray(), int(0x200), "isomavc1".toByteArray())
        val samples = ByteArrayOutputStream().apply { repeat(seconds) { write(sample) } }.toByteArray()
        val moov = moov(ftyp.size + moov(0).size + 8)
        return ftyp + moov + box("mdat", samples)
    }

    private fun int(value: Int) = bytes(value ushr 24, value ushr 16, value ushr 8, value)

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** The data file [name]; "$ID" in it becomes [id]. */
    private fun file(name: String, type: String = "application/json; charset=utf-8", id: String = ""): MockResponse {
        val body = PlayerAdsRoutes::class.java.classLoader!!.getResourceAsStream("stubserver/player_ads/$name")
            ?.bufferedReader()?.use { it.readText() }
            ?: return json("""{"detail": "Not found."}""", 404)
        return MockResponse().setHeader("Content-Type", type)
            .setBody(body.replace("\$BASE", StubServer.baseUrl().trimEnd('/')).replace("\$ID", id))
    }
}
