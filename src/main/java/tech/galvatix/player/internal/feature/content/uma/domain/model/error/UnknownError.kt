/*
 * A singleton fallback error; its localized generic description is null when no Context is given.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object UnknownError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_unknown)
    }
}
