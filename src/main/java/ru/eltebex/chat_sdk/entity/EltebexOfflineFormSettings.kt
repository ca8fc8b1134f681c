package ru.eltebex.chat_sdk.entity

/** Sent when no operator is on line: the text to show and the page of the offline form. */
data class EltebexOfflineFormSettings(
    val text: String?,
    val url: String?
)
