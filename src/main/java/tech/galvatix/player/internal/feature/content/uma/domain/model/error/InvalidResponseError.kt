/*
 * A singleton error for a response that could not be used; without a Context its description is
 * null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object InvalidResponseError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_user_invalid_response)
    }
}
