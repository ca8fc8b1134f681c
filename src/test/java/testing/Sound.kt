package testing

import org.robolectric.shadows.ShadowAudioRecord

/** What the microphone hears: a square wave of [level], the same in every 3 s sample (the stand-in knows 0x40's). */
fun hear(level: Int) = ShadowAudioRecord.setSourceProvider {
    object : ShadowAudioRecord.AudioRecordSource {
        var pos = 0L
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            for (k in 0 until size) data[offset + k] = (if (((pos + k) / 16) % 2 == 0L) level else 0xC0).toByte()
            pos += size
            return size
        }
    }
}

/** Once the app's listeners are gone: the audio search ends after the sample it is sending, so no request of it reaches a later test. */
fun stopHearing() {
    Thread.getAllStackTraces().keys.filter { it.name == "AudioLocalSearch" }.forEach { it.join(10_000) }
    ShadowAudioRecord.clearSource()
}
