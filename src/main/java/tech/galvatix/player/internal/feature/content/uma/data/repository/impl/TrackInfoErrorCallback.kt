/*
 * Reports each failure of the track-info request to the interactor output as a critical
 * UmaErrorType with first number 1.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.pub.model.UmaErrorType

/**
 * Every failure is reported with isCritical = true. The second number uses the same cause codes as
 * StreamsErrorCallback.
 */
internal class TrackInfoErrorCallback(
    private val output: UmaInteractorOutput
) : EndpointErrorCallback {

    override fun onBadResponse(response: Response?) {
        // Only this case passes the HTTP status code, which is null when no response object was
        // given.
        output.onFetchError(UmaErrorType(1, 0, isCritical = true, null, response?.code))
    }

    override fun onError(t: Throwable) {
        // The Throwable itself is not passed on; only cause code 3 is reported.
        output.onFetchError(UmaErrorType(1, 3, isCritical = true))
    }

    override fun onTimeout() {
        output.onFetchError(UmaErrorType(1, 2, isCritical = true))
    }

    override fun onParsingError() {
        output.onFetchError(UmaErrorType(1, 1, isCritical = true))
    }
}
