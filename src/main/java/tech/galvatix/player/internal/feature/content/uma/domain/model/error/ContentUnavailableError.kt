/*
 * A singleton error for a single unavailable item, with a localized description that is null
 * without a Context.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object ContentUnavailableError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_user_content_unavailable)
    }
}
