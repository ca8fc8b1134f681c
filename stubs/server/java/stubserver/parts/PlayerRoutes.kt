/*
 * Part of the stand-in server (see ../StubServer.kt): the paths that part P9 calls. It stands in for
 * the video platform's play API as the player SDK (tech.galvatix.player) reads it: the options,
 * track info and live streams of contents whose id starts with "p9-" (other ids are left to the
 * routes of part P11, which reads the same API), and the HLS playlists and captions that those
 * options name. The data files are in stubs/server/data/p9; "$BASE" in them becomes this server's
 * address. The media segments are made here: 10 s of ADTS frames (AAC LC, 8 kHz, mono) whose
 * payload is silence-sized filler; the player reads their headers, decoding is the device's.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import stubserver.Router
import stubserver.Routes
import stubserver.StubServer
import stubserver.json

object PlayerRoutes : Routes {

    override fun register(router: Router) {
        router.get("/api/play/options/(p9-[^/]+)/?") { file("options/${it.groups[0]}.json") }
        router.get("/api/play/trackinfo/(p9-[^/]+)/?") { file("trackinfo/${it.groups[0]}.json") }
        router.get("/api/play/stream/(p9-[^/]+)/?") { file("options/${it.groups[0]}.json") }
        router.get("/p9/hls/([^/]+\\.m3u8)") { file("hls/${it.groups[0]}", "application/vnd.apple.mpegurl") }
        router.get("/p9/hls/seg[0-9]+\\.aac") { MockResponse().setHeader("Content-Type", "audio/aac").setBody(Buffer().write(segment())) }
        router.get("/p9/captions/([^/]+\\.srt)") { file("captions/${it.groups[0]}", "application/x-subrip") }
    }

    /** 79 ADTS frames of 1024 samples at 8 kHz (10.1 s), each a 7-byte header and 2 bytes of payload. */
    private fun segment(): ByteArray {
        val frameLength = 9
        val header = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), // sync word, MPEG-4, layer 0, no CRC
            (0x40 or (11 shl 2)).toByte(), // AAC LC, sampling index 11 (8 kHz), channel config high bit 0
            (0x40 or (frameLength shr 11)).toByte(), // channel config 1
            ((frameLength shr 3) and 0xFF).toByte(),
            (((frameLength and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte(), // buffer fullness 0x7FF, 1 raw block
        )
        return ByteArray(79 * frameLength) { header.getOrElse(it % frameLength) { 0 } }
    }

    private fun file(name: String, type: String = "application/json; charset=utf-8"): MockResponse {
        val body = PlayerRoutes::class.java.classLoader!!.getResourceAsStream("stubserver/p9/$name")
            ?.bufferedReader()?.use { it.readText() }
            ?: return json("""{"detail": "Not found."}""", 404)
        return MockResponse().setHeader("Content-Type", type)
            .setBody(body.replace("\$BASE", StubServer.baseUrl().trimEnd('/')))
    }
}
