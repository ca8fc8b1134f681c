/*
 * Describes the error screen's content in one of two ways: fixed resource ids for the known error
 * kinds, or strings given at runtime with an icon or an image URL. The retry action is set on
 * whichever state is shown.
 */
package com.renleria.tntclub.base.view.custom.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renleria.tntclub.base.R

/** What an ErrorView shows, and what its retry button does. */
sealed class ErrorViewState {

    /**
     * This is mutable and shared: the FromRes states are singleton objects, so a click set on one
     * stays on it for every later use.
     */
    var retryClick: (() -> Unit)? = null

    sealed class FromRes(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val buttonTextRes: Int?,
        @DrawableRes val iconRes: Int
    ) : ErrorViewState() {
        object Unknown : FromRes(R.string.error_view_unknown_error_title, R.string.error_view_unknown_error_message, R.string.error_view_reload, R.drawable.ic_unknown_error)
        object Server : FromRes(R.string.error_view_server_error_title, R.string.error_view_server_error_message_on_view, R.string.error_view_reload, R.drawable.ic_server_error)
        /**
         * Unlike the other two, its button text is the enter label rather than reload.
         */
        object Authorization : FromRes(R.string.error_view_no_authorization_title, R.string.error_view_no_authorization_message, R.string.enter, R.drawable.ic_authorize)
    }

    sealed class Custom(val title: String, val message: String, val buttonText: String?) : ErrorViewState() {
        class WithIconRes(title: String, message: String, buttonText: String?, @DrawableRes val iconRes: Int) : Custom(title, message, buttonText)
        class WithImageUrl(title: String, message: String, buttonText: String?, val imageUrl: String) : Custom(title, message, buttonText)
    }
}
