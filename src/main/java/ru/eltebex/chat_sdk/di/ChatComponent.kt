package ru.eltebex.chat_sdk.di

import ru.eltebex.chat_sdk.domain.IEltebexChat

/**
 * Exposes only the chat interactor. Builder declares no members.
 */
interface ChatComponent {
    val chatInteractor: IEltebexChat

    interface Builder
}
