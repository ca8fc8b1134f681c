/*
 * Singleton Rx Action whose run does nothing when invoked.
 */
package ru.eltebex.chat_sdk.domain

import io.reactivex.functions.Action

object ChatInteractorNoOpAction : Action {
    override fun run() {
        // No-op completion action.
    }
}
