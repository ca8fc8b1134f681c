/*
 * Wraps ChatInteractor.connect as a no-argument function, visible only within this file.
 */
package ru.eltebex.chat_sdk.domain

private class ConnectReference(private val receiver: ChatInteractor) : () -> Unit {
    override fun invoke() {
        receiver.connect()
    }
}
