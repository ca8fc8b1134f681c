package ru.eltebex.chat_sdk.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Where the chat runs: the chat server, the company and channel of the support desk, and the
 * client's token (the signed-in user's name; null for a guest).
 */
@Parcelize
data class EltebexChatConfiguration(
    val chatServerUrl: String,
    val companyId: String,
    val channelId: String,
    val clientToken: String?
) : Parcelable
