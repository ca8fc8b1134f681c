/*
 * A singleton error for timed-out requests; the localized description needs a Context and is null
 * without one.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object TimeoutError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_user_timeout)
    }
}
