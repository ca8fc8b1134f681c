/*
 * OkHttp interceptor that sets the profile header to the URL-encoded visitor profile on requests
 * whose URL contains the play API segment. Other requests, and requests made while the profile is
 * null or empty, pass through unchanged.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import java.net.URLEncoder

import okhttp3.Interceptor
import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor

class ProfileUpdateInterceptor(
    private val visitor: UmaPlayerProfileVisitor,
) : Interceptor {

    @Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val url = originalRequest.url.toString()
        if (url.contains(API_PLAY)) {
            val profile = visitor.profile
            if (profile.isNullOrEmpty().not()) {
                // Encoding keeps the header value ASCII-safe; spaces become plus signs.
                val profileEncoded = URLEncoder.encode(visitor.profile, "UTF-8")
                // Removing before adding leaves exactly one profile header, even if the request
                // already carried one.
                originalRequest = originalRequest.newBuilder()
                    .removeHeader(HEADER_PROFILE)
                    .addHeader(HEADER_PROFILE, profileEncoded)
                    .build()
            }
        }
        val response: Response = chain.proceed(originalRequest)
        return response
    }

    private companion object {
        const val HEADER_PROFILE = "X-USER-PROFILE-ID"
        const val API_PLAY = "/api/play/"
    }
}
