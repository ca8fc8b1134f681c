/*
 * A singleton error for unavailable contents, plural; its localized description is null when the
 * Context is null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object ContentsUnavailableError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_user_contents_unavailable)
    }
}
