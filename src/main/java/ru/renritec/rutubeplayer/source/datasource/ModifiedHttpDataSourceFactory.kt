/*
 * Builds ModifiedHttpDataSource instances with fixed timeouts and redirects enabled. It hands each
 * instance the host to match and the auth delegate, together with the default request properties
 * from the base factory. When a transfer listener is given, it is registered on every new source.
 */
package ru.renritec.rutubeplayer.source.datasource

import android.text.TextUtils
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import ru.renritec.rutubeapi.network.executor.RtAuthDelegate

class ModifiedHttpDataSourceFactory(
    userAgent: String,
    private val listener: TransferListener?,
    private val encryptionHostToMatch: String?,
    private val authDelegate: RtAuthDelegate?,
) : HttpDataSource.BaseFactory() {

    private val userAgent: String
    private val connectTimeoutMillis: Int
    private val readTimeoutMillis: Int
    private val allowCrossProtocolRedirects: Boolean

    init {
        // An empty user agent stops construction with an IllegalArgumentException that carries no
        // message.
        if (TextUtils.isEmpty(userAgent))
            throw IllegalArgumentException()

        // Both timeouts are 6000 ms, that is 6 seconds, and cannot be changed through the
        // constructor.
        this.connectTimeoutMillis = 6000
        this.readTimeoutMillis = 6000
        // Lets a redirect switch between http and https.
        this.allowCrossProtocolRedirects = true
        this.userAgent = userAgent
    }

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource =
        ModifiedHttpDataSource(
            userAgent,
            connectTimeoutMillis,
            readTimeoutMillis,
            allowCrossProtocolRedirects,
            defaultRequestProperties,
            encryptionHostToMatch,
            authDelegate,
        )
            .apply {
                listener?.let { addTransferListener(it) }
            }

}
