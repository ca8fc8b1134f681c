/*
 * Lock error carrying an optional detail and an optional authentication-required flag.
 */
package tech.galvatix.player.pub.model

data class UmaLockErrorType(
    val detail: Detail?,
    val authenticationRequired: Boolean?,
) : ErrorType
