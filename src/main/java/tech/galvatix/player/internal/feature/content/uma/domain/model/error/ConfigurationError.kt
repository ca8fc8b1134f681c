/*
 * A singleton error whose description is the localized configuration message, or null when no
 * Context is passed.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

internal object ConfigurationError : UserError() {
    override fun getDescription(context: Context?): String? {
        return context?.getString(R.string.uma_error_configuration)
    }
}
