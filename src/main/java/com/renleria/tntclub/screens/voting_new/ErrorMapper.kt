/*
 * Turns any Throwable into a DialogBundle of icon, title and message resources for an error
 * dialog. It does this in two steps: the exception is first sorted into a TntClubError, and then
 * that error type picks the resources. Callers only use mapErrorToDialogBundle.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.thtclub.R
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

object ErrorMapper {

    fun mapErrorToDialogBundle(t: Throwable) = mapErrorTypeToDialogBundle(mapExceptionToErrorType(t))

    /**
     * SocketTimeoutException is a subclass of IOException, so its branch has to come before the
     * IOException branch, or timeouts would show as connection errors.
     */
    private fun mapExceptionToErrorType(t: Throwable) = when (t) {
        is HttpException -> {
            // If there is no response, the URL is an empty string.
            TntClubError.ServerError(t.response()?.raw()?.request?.url?.toString() ?: "", t)
        }
        is SocketTimeoutException -> {
            TntClubError.TimeoutError(t)
        }
        is IOException -> {
            TntClubError.ConnectionError(t)
        }
        else -> {
            TntClubError.UnknownError(t)
        }
    }

    /**
     * The timeout case reuses the unknown-error icon and the server's on-action message.
     */
    private fun mapErrorTypeToDialogBundle(error: TntClubError) =
        when (error) {
            is TntClubError.ServerError -> DialogBundle(
                R.drawable.ic_server_error,
                R.string.error_view_server_error_title,
                R.string.error_view_server_error_message_on_view)
            is TntClubError.TimeoutError -> DialogBundle(
                R.drawable.ic_unknown_error,
                R.string.error_view_timeout_error_title,
                R.string.error_view_server_error_message_on_action)
            is TntClubError.ConnectionError -> DialogBundle(
                R.drawable.ic_network_error,
                R.string.error_view_no_internet_title,
                R.string.error_view_no_internet_message)
            is TntClubError.UnknownError -> DialogBundle(
                R.drawable.ic_unknown_error,
                R.string.error_view_unknown_error_title,
                R.string.error_view_unknown_error_message)
        }
}
