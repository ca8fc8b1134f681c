package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import java.util.Date

/**
 * Base class to describe errors
 *
 * @see AccessError
 * @see PaymentError
 * @see LockError
 *
 * @see ConfigurationError
 * @see InvalidResponseError
 * @see UnknownError
 */
internal sealed class UserError {

    /**
     * Resolves title at runtime
     * Empty by default
     *
     * @param context context
     *
     * @return title
     */
    open fun getTitle(context: Context?): String = ""

    /**
     * Resolves description at runtime
     * Usually contains error description
     *
     * @param context context
     *
     * @return description
     */
    open fun getDescription(context: Context?): String? = ""

    /**
     * Image url
     * Null by default
     */
    open val imageUrl: String?
        get() = null

    /**
     * Null by default
     *
     * @see AccessError
     */
    open val endDate: Date?
        get() = null
}
