/*
 * Returns the interactor's actionListeners, read while holding listenersMutex, blocking the
 * calling thread until acquired.
 */
package ru.eltebex.chat_sdk.domain

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

internal class ActionListenersReader9(private val interactor: ChatInteractor) : () -> Any? {

    override fun invoke() = runBlocking {
        interactor.listenersMutex.withLock {
            interactor.actionListeners
        }
    }
}
