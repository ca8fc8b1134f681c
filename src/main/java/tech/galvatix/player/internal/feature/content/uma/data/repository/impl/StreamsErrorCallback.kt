/*
 * Maps failures of the stream and audio-track requests to the interactor output as UmaErrorType
 * values with first number 7 and a second number per failure kind. The one exception is a 404
 * whose body decodes as a lock screen, which goes to onLockFetched as a lock instead of an error.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import com.google.gson.Gson

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.createLock
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreenImpl
import tech.galvatix.player.pub.model.UmaErrorType

internal class StreamsErrorCallback(
    private val output: UmaInteractorOutput,
    private val gson: Gson
) : EndpointErrorCallback {

    private companion object {
        @Deprecated("use ResponseParserImpl instead")
        const val HTTP_NOT_FOUND = 404
    }

    override fun onBadResponse(response: Response?) {
        // A 404 response may carry a lock screen in its body
        if (response?.code == HTTP_NOT_FOUND) {
            // string() consumes the OkHttp body, so it can be read only once here; any decoding
            // exception becomes null and is treated like a body with no lock.
            val lockcreen = response.body?.string()?.let { strScreen ->
                try {
                    gson.fromJson(strScreen, LockScreenImpl::class.java)
                } catch (e: Exception) {
                    null
                }
            }?.takeIf { it.detail != null }
            if (lockcreen != null) {
                // The takeIf above already required detail to be non-null.
                lockcreen.detail?.let { detail ->
                    createLock(detail, ParserUtils.bestLanguage(detail.languages))
                        .also(output::onLockFetched)
                }
                return
            }
        }

        // Reached for a null response, for any code other than 404, and for a 404 without a usable
        // lock screen, such as one with a plain-text body.
        callHttpFetchError()
    }

    override fun onError(t: Throwable) {
        output.onFetchError(UmaErrorType(7, 3))
    }

    override fun onTimeout() {
        output.onFetchError(UmaErrorType(7, 2))
    }

    override fun onParsingError() {
        output.onFetchError(UmaErrorType(7, 1))
    }

    private fun callHttpFetchError() {
        output.onFetchError(UmaErrorType(7, 0))
    }
}
