/*
 * Socket states passed to listeners through onConnectionState.
 */
package ru.eltebex.chat_sdk.entity

enum class EltebexConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
