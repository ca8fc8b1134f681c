/*
 * A lock-screen error that also reports an optional end date through endDate, which the UserError
 * base leaves null.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import java.util.Date

internal class AccessError(
    lockTitle: String,
    lockDescription: String,
    lockImageUrl: String?,
    private val lockEndDate: Date? = null,
) : LockError(lockTitle, lockDescription, lockImageUrl) {
    override val endDate: Date?
        get() = lockEndDate
}
