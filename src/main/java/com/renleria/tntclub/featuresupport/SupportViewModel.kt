/*
 * Defines the contract the support screen observes: a LiveData stream of chat configurations.
 */
package com.renleria.tntclub.featuresupport

import androidx.lifecycle.LiveData

import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration

interface SupportViewModel {
    fun getConfig(): LiveData<EltebexChatConfiguration>
}
