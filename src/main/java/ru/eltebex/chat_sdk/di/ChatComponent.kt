/*
 * Declares the chat component contract: the builder collects the context, the configuration and a
 * possibly empty custom repository wrapper, and build() returns the component.
 */
package ru.eltebex.chat_sdk.di

import android.content.Context
import ru.eltebex.chat_sdk.data.repository.messages.IEltebexMessagesRepository
import ru.eltebex.chat_sdk.domain.IEltebexChat
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.common_sdk.di.EltebexCustom

/**
 * Exposes only the chat interactor. Builder takes the component's three bound instances.
 */
interface ChatComponent {
    val chatInteractor: IEltebexChat

    interface Builder {
        fun appContext(appContext: Context): Builder
        fun configuration(configuration: EltebexChatConfiguration): Builder
        /**
         * The wrapper's customInstance, when non-null, replaces the default messages repository.
         */
        fun customMessagesRepository(customMessagesRepository: EltebexCustom<IEltebexMessagesRepository>): Builder
        fun build(): ChatComponent
    }
}
