/*
 * Reports each option fetch failure to the interactor output as an UmaErrorType with first
 * argument 0 and third true; only the second argument varies.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.pub.model.UmaErrorType

// Second argument of UmaErrorType: 0 bad response, 1 parsing error, 2 timeout, 3 call error
internal class OptionErrorCallback(private val output: UmaInteractorOutput) : EndpointErrorCallback {
    override fun onBadResponse(response: Response?) {
        // The HTTP status is passed when a response exists and is null otherwise.
        output.onFetchError(UmaErrorType(0, 0, true, code = response?.code))
    }

    override fun onParsingError() {
        output.onFetchError(UmaErrorType(0, 1, true))
    }

    override fun onTimeout() {
        output.onFetchError(UmaErrorType(0, 2, true))
    }

    override fun onError(t: Throwable) {
        // The throwable is dropped; only the kind of failure is reported.
        output.onFetchError(UmaErrorType(0, 3, true))
    }
}
