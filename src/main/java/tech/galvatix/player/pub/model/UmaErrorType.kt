/*
 * Holds an error as a numeric component and type pair with an optional criticality flag, message
 * and code, and converts it to an internal user-facing error object. Only component and type
 * decide the result, and the mapping never reads the other fields.
 */
package tech.galvatix.player.pub.model

import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ConfigurationError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ContentUnavailableError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ContentsUnavailableError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.InvalidResponseError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.TimeoutError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UnknownError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError

data class UmaErrorType(
    val component: Int,
    val type: Int,
    val isCritical: Boolean = false,
    val message: String? = null,
    val code: Int? = null
) : ErrorType {

    // Maps the component/type code pair to the error shown to the user
    internal fun toUserError(): UserError = when (component) {
        // Components 0 and 1 share one table, which has no type 4 entry, so type 4 yields
        // UnknownError.
        0, 1 -> when (type) {
            0 -> InvalidResponseError
            1 -> InvalidResponseError
            2 -> TimeoutError
            3 -> ContentUnavailableError
            5 -> ContentsUnavailableError
            else -> UnknownError
        }
        2 -> when (type) {
            // Here type 0 means content unavailable, whereas for components 0 and 1 it means an
            // invalid response.
            0, 3 -> ContentUnavailableError
            1 -> InvalidResponseError
            2 -> TimeoutError
            5 -> ContentsUnavailableError
            else -> UnknownError
        }
        // There is no type 5 entry, so component 3 with type 5 gives UnknownError.
        3 -> when (type) {
            0 -> ContentUnavailableError
            1 -> InvalidResponseError
            2 -> TimeoutError
            else -> UnknownError
        }
        // This is the only branch that yields ConfigurationError, from type 4.
        6 -> when (type) {
            3 -> ContentUnavailableError
            4 -> ConfigurationError
            5 -> ContentsUnavailableError
            else -> UnknownError
        }
        else -> UnknownError
    }
}
