/*
 * Streams a file as a request body in 2 KiB reads, flushing after each one and reporting the
 * cumulative percentage to the listener. The declared length is the file's size when contentLength
 * is called, and writeTo divides by a fresh size on each read.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

class RtUploadVideoRequestBody(private val file: File, private val contentType: String, private val progressListener: ProgressListener) : RequestBody() {
    companion object {
        private val SEGMENT_SIZE = 2L * 1024
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            source = file.source()
            var readCount: Long
            var total = 0L
            // read returns -1 at end of file, so an empty file exits at once and reports no
            // progress, which also avoids dividing by zero.
            readCount = source.read(sink.buffer(), SEGMENT_SIZE)
            while (readCount != -1L) {
                total += readCount
                // Flushing after each segment sends every chunk onward before its progress is
                // reported.
                sink.flush()
                // For a 5000-byte file, the first segment gives 2048 / 5000 * 100 = 40.96,
                // truncated to 40; the last segment reports 100.
                progressListener.transferred((total.toDouble() / file.length() * 100).toInt())
                readCount = source.read(sink.buffer(), SEGMENT_SIZE)
            }
        } finally {
            if (source != null) {
                source.closeQuietly()
            }
        }
    }
}
