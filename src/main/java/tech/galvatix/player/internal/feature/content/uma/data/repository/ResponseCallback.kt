package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

/**
 * Receives a parsed response: the model, or the lock screen that the response held instead.
 */
internal interface ResponseCallback<T> {

    fun onSuccess(model: T)

    fun onLock(lock: LockScreen)
}
