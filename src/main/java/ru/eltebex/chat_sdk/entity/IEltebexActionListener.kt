package ru.eltebex.chat_sdk.entity

/** What the chat tells its screens; every call comes on the main thread. */
interface IEltebexActionListener {
    fun onConnectionState(state: EltebexConnectionState)
    fun onClientTokenReceived(token: String)
    /** The history, on connecting: the cached one first, then the server's. */
    fun onMessagesReceived(messages: List<EltebexMessage>)
    /** A message from the support desk. */
    fun onNewMessageReceived(message: EltebexMessage)
    /** A message of the client's that the server has taken. */
    fun onMessageReceived(message: EltebexMessage)
    fun onMessageUpdated(message: EltebexMessage)
    fun onMessageRemoved()
    fun onFeedbackReceived()
    fun onOfflineFormExpected(settings: EltebexOfflineFormSettings)
    fun onException(exception: Exception)
}
