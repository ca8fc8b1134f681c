/*
 * Part of the stand-in server (see ../StubServer.kt): the player SDK's playback paths. It stands in for
 * the video platform's play API as the player SDK (tech.galvatix.player) reads it: the options and
 * track info of contents whose id starts with "player-" (other ids are left to
 * RenritecRoutes, which read the same API), and the HLS playlists and captions that those
 * options name. The data files are in stubs/server/data/player; "$BASE" in them becomes this server's
 * address. The media segments are made here (see [segment]): the player reads their headers and
 * timestamps; decoding is the device's.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.ByteArrayOutputStream
import stubserver.Router
import stubserver.Routes
import stubserver.StubServer
import stubserver.json

object PlayerRoutes : Routes {

    override fun register(router: Router) {
        router.get("/api/play/options/(player-[^/]+)/?") { file("options/${it.groups[0]}.json") }
        router.get("/api/play/trackinfo/(player-[^/]+)/?") { file("trackinfo/${it.groups[0]}.json") }
        router.get("/player/hls/([^/]+\\.m3u8)") { file("hls/${it.groups[0]}", "application/vnd.apple.mpegurl") }
        router.get("/player/hls/seg([0-9]+)\\.ts") { MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().write(segment(it.groups[0].toInt()))) }
        router.get("/player/captions/([^/]+\\.srt)") { file("captions/${it.groups[0]}", "application/x-subrip") }
    }

    /**
     * Segment [n] (10 s) as MPEG-TS: H.264 on PID 0x100, one 16x16 IDR frame a second, and AAC LC
     * on PID 0x101, 78 ADTS frames of 1024 samples at 8 kHz mono with 2 bytes of filler payload.
     */
    internal fun segment(n: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val counters = mutableMapOf<Int, Int>()
        fun packets(pid: Int, payload: ByteArray) {
            var offset = 0
            while (offset < payload.size) {
                val size = minOf(184, payload.size - offset)
                val stuffing = 184 - size
                val cc = counters.getOrDefault(pid, 0).also { counters[pid] = (it + 1) and 15 }
                out.write(0x47); out.write((if (offset == 0) 0x40 else 0) or (pid shr 8)); out.write(pid and 0xFF)
                out.write((if (stuffing > 0) 0x30 else 0x10) or cc)
                if (stuffing > 0) out.write(stuffing - 1)
                if (stuffing > 1) out.write(ByteArray(stuffing - 1) { if (it == 0) 0 else -1 })
                out.write(payload, offset, size)
                offset += size
            }
        }
        fun section(tableId: Int, vararg body: Int): ByteArray {
            val bytes = byteArrayOf(0, tableId.toByte(), 0xB0.toByte(), (body.size + 4).toByte()) + body.map { it.toByte() }
            var crc = -1
            for (i in 1 until bytes.size) {
                crc = crc xor ((bytes[i].toInt() and 0xFF) shl 24)
                repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
            }
            return bytes + ByteArray(4) { (crc shr (24 - 8 * it)).toByte() }
        }
        fun pes(streamId: Int, pts: Long, data: ByteArray) = byteArrayOf(
            0, 0, 1, streamId.toByte(), ((data.size + 8) shr 8).toByte(), (data.size + 8).toByte(), 0x80.toByte(), 0x80.toByte(), 5,
            (0x21 or ((pts shr 29) and 0x0E).toInt()).toByte(), (pts shr 22).toByte(), ((pts shr 14) or 1).toByte(),
            (pts shr 7).toByte(), ((pts shl 1) or 1).toByte(),
        ) + data
        packets(0, section(0x00, 0, 1, 0xC1, 0, 0, 0, 1, 0xF0, 0x00))
        packets(0x1000, section(0x02, 0, 1, 0xC1, 0, 0, 0xE1, 0x00, 0xF0, 0, 0x1B, 0xE1, 0x00, 0xF0, 0, 0x0F, 0xE1, 0x01, 0xF0, 0))
        val base = n * 10 * 90_000L
        val frame = listOf(
            0x09, 0x10, // access unit delimiter
            0x67, 0x42, 0xC0, 0x1E, 0xDA, 0x79, // SPS: baseline, 1x1 macroblocks
            0x68, 0xCE, 0x38, 0x80, // PPS
            0x65, 0x88, 0x84, 0x93, 0xC0, // IDR slice, one DC-predicted macroblock
        ).map { it.toByte() }.toByteArray()
        val annexB = listOf(0..1, 2..7, 8..11, 12..16).map { byteArrayOf(0, 0, 0, 1) + frame.sliceArray(it) }.reduce(ByteArray::plus)
        repeat(10) { packets(0x100, pes(0xE0, base + it * 90_000L, annexB)) }
        val adts = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), // sync word, MPEG-4, no CRC
            0x6C, // AAC LC, sampling index 11 (8 kHz)
            0x40, 0x01, 0x3F, 0xFC.toByte(), // channel config 1, frame length 9, buffer fullness 0x7FF, 1 block
            0, 0,
        )
        for (first in 0 until 78 step 13) {
            packets(0x101, pes(0xC0, base + first * 11_520L, ByteArray(13 * adts.size) { adts[it % adts.size] }))
        }
        return out.toByteArray()
    }

    private fun file(name: String, type: String = "application/json; charset=utf-8"): MockResponse {
        val body = PlayerRoutes::class.java.classLoader!!.getResourceAsStream("stubserver/player/$name")
            ?.bufferedReader()?.use { it.readText() }
            ?: return json("""{"detail": "Not found."}""", 404)
        return MockResponse().setHeader("Content-Type", type)
            .setBody(body.replace("\$BASE", StubServer.baseUrl().trimEnd('/')))
    }
}
