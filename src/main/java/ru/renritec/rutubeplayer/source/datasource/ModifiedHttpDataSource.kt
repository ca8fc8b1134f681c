/*
 * Opens HTTP connections for ExoPlayer and adds an Authorization header carrying the delegate's
 * token, but only for requests whose host matches the configured host. All connection work is left
 * to DefaultHttpDataSource once the header is decided.
 */
package ru.renritec.rutubeplayer.source.datasource

import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import ru.renritec.rutubeapi.network.executor.RtAuthDelegate

class ModifiedHttpDataSource(
    userAgent: String,
    connectTimeoutMillis: Int,
    readTimeoutMillis: Int,
    allowCrossProtocolRedirects: Boolean,
    requestProperties: HttpDataSource.RequestProperties,
    private val encryptionHostToMatch: String?,
    private val authDelegate: RtAuthDelegate?,
) : DefaultHttpDataSource(
    userAgent,
    connectTimeoutMillis,
    readTimeoutMillis,
    allowCrossProtocolRedirects,
    requestProperties,
) {

    private val TAG = ModifiedHttpDataSource::class.java.simpleName
    /**
     * Header name cleared and, for a matching host, set again on each open call.
     */
    private val propertyName = "Authorization"
    private val propertyValuePrefix = "Token"

    override fun open(dataSpec: DataSpec): Long {
        // Drops the header from an earlier open, so that a token goes to no other host.
        clearRequestProperty(propertyName)
        // Attach the auth token only for the matching host or its subdomains
        dataSpec.uri.host?.let {
            // The leading dot keeps lookalike hosts out: with match value h, host a.h and h pass
            // but xh does not; a null match value means no header is ever added.
            if (encryptionHostToMatch != null &&
                (it.endsWith(".$encryptionHostToMatch") || it == encryptionHostToMatch)
            ) {
                try {
                    val authToken = authDelegate?.getAuthToken()
                    setRequestProperty(
                        propertyName,
                        authToken.toString()
                    )
                } catch (e: Exception) {
                    // A failing token lookup is only logged, and the request still opens without
                    // the header because it was cleared above.
                    Log.e(TAG, e.message ?: e.toString())
                }
            }
        }

        return super.open(dataSpec)
    }

}
