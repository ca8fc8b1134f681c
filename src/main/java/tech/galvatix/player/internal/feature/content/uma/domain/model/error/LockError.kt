/*
 * An open base for lock-screen errors. It returns the title, description and image URL given at
 * construction instead of resolving them from resources, so the context argument is ignored and
 * these never depend on one being present. The detail field is mutable and can be attached after
 * the error is created.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail

/**
 * Base class to describe lock screens
 *
 * @see AccessError
 * @see PaymentError
 * @see UserError
 */
internal open class LockError(
    private val lockTitle: String,
    private val lockDescription: String,
    private val lockImageUrl: String?,
    internal var detail: Detail? = null,
) : UserError() {
    override fun getDescription(context: Context?): String? {
        return lockDescription
    }

    override fun getTitle(context: Context?): String {
        return lockTitle
    }

    override val imageUrl: String?
        get() = lockImageUrl
}
