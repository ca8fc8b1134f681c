/*
 * A lock-screen error that also carries optional purchase and access URLs beside the inherited
 * title, description and image.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

internal class PaymentError(
    lockTitle: String,
    lockDescription: String,
    lockImageUrl: String?,
    val purshaseUrl: String?,
    val accessUrl: String?,
) : LockError(lockTitle, lockDescription, lockImageUrl)
