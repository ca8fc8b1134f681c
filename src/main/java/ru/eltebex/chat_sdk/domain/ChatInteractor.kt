/*
 * Runs the support chat over one socket. connect first shows the cached history, then subscribes
 * to the socket's events on the main thread, and onEvent writes each event into the message cache
 * before telling the listeners. Sending puts a pending message, with a fresh client id, into the
 * cache and shows it at once; the server's copy with the same client id later replaces it through
 * put. Listeners are called over a copy of the set taken under the mutex. disconnect ends the
 * socket and clears the pending uploads.
 */
package ru.eltebex.chat_sdk.domain

import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.eltebex.chat_sdk.data.repository.api.ChatEvent
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import java.util.UUID

/**
 * The chat: one socket to the chat server, the message cache, and the listeners, which hear
 * everything on the main thread.
 */
class ChatInteractor(
    private val configuration: EltebexChatConfiguration,
    private val userInfoRepository: IUserInfoRepository,
    private val apiRepository: IApiRepository,
    private val cachedMessages: ICachedMessagesInteractor
) : IEltebexChat {

    /**
     * Guards actionListeners; every read and write of the set in this class goes through withLock.
     */
    val listenersMutex = Mutex()
    /**
     * A set holds each listener once, however often it is added, and calls them in the order they
     * were first added.
     */
    val actionListeners = LinkedHashSet<IEltebexActionListener>()

    /**
     * The live socket subscription; null before connect and after disconnect.
     */
    private var connection: Disposable? = null
    /**
     * File uploads in flight; clear disposes them but lets later uploads be added.
     */
    private val uploads = CompositeDisposable()

    /**
     * Returns a copy taken under the lock, so the caller walks a snapshot that later adds or
     * removes do not change.
     */
    suspend fun getActionListeners(): Iterable<IEltebexActionListener> =
        listenersMutex.withLock { actionListeners.toList() }

    /**
     * Blocks the calling thread until the snapshot is taken, then calls block on each listener
     * outside the lock.
     */
    private fun notify(block: (IEltebexActionListener) -> Unit) {
        runBlocking { getActionListeners() }.forEach(block)
    }

    override fun addActionListener(listener: IEltebexActionListener) {
        runBlocking { listenersMutex.withLock { actionListeners += listener } }
    }

    override fun removeActionListener(listener: IEltebexActionListener) {
        runBlocking { listenersMutex.withLock { actionListeners -= listener } }
    }

    override fun getMessages(): List<EltebexMessage> = cachedMessages.getMessages()

    /** Shows the cached messages, then opens the socket; a second call while open does nothing. */
    override fun connect() {
        // A null connection, or one disposed by an error, completion or disconnect, lets a new
        // connect through.
        if (connection?.isDisposed == false) return
        // The cached history goes out before the socket opens; the Init event later sends the
        // merged server history.
        val cached = cachedMessages.getMessages()
        notify { it.onMessagesReceived(cached) }
        // The configured token comes first; without one, the token saved from an earlier Init is
        // used.
        connection = apiRepository.connect(
            configuration,
            userInfoRepository.getClientId(),
            configuration.clientToken ?: userInfoRepository.getClientToken()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onEvent, { error ->
                notify { it.onConnectionState(EltebexConnectionState.DISCONNECTED) }
                // Listeners hear DISCONNECTED first, then the error.
                onError(error)
            }, ChatInteractorNoOpAction)
    }

    override fun disconnect() {
        connection?.dispose()
        connection = null
        // Uploads still running are dropped, so a file finishing after disconnect is never sent.
        uploads.clear()
    }

    private fun onEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.State -> notify { it.onConnectionState(event.state) }
            is ChatEvent.Init -> {
                // The saved token is what a later connect without a configured token sends.
                event.clientToken?.let { token ->
                    userInfoRepository.saveClientToken(token)
                    notify { it.onClientTokenReceived(token) }
                }
                // replaceAll keeps the unsent messages that the server history lacks, so a pending
                // message survives a reconnect.
                val messages = cachedMessages.replaceAll(event.messages)
                notify { it.onMessagesReceived(messages) }
            }
            is ChatEvent.Message -> {
                val message = event.message
                // The server's copy of a message that this client sent says that it was taken.
                val own = message.fromClient &&
                    cachedMessages.getMessages().any { it.clientMessageId != null && it.clientMessageId == message.clientMessageId }
                // own is worked out before put: afterwards the cache holds this very message, and
                // any message with a client id would count as own.
                cachedMessages.put(message)
                if (own) notify { it.onMessageReceived(message) } else notify { it.onNewMessageReceived(message) }
            }
            is ChatEvent.Updated -> {
                cachedMessages.put(event.message)
                notify { it.onMessageUpdated(event.message) }
            }
            is ChatEvent.Removed -> {
                // Removal matches the server id only, so a pending message with no id is never
                // removed here.
                cachedMessages.remove(event.id)
                notify { it.onMessageRemoved() }
            }
            ChatEvent.Feedback -> notify { it.onFeedbackReceived() }
            is ChatEvent.OfflineForm -> notify { it.onOfflineFormExpected(event.settings) }
        }
    }

    private fun onError(error: Throwable) {
        // A Throwable that is not an Exception is wrapped, since listeners take an Exception.
        val exception = error as? Exception ?: Exception(error)
        notify { it.onException(exception) }
    }

    /** Kept as not yet sent until the server's copy comes back. */
    private fun pending(text: String?, file: EltebexFile?) = EltebexMessage(
        id = null,
        clientMessageId = UUID.randomUUID().toString(),
        text = text,
        file = file,
        fromClient = true,
        authorName = null,
        time = System.currentTimeMillis()
    )

    /**
     * The message is cached and shown as pending before it is sent; when the socket refuses it, it
     * stays in the cache unsent and listeners get an exception.
     */
    override fun sendMessage(text: String) {
        val message = pending(text, null)
        cachedMessages.put(message)
        notify { it.onMessageUpdated(message) }
        // pending always sets clientMessageId, which the server echoes back to match its copy.
        if (!apiRepository.sendMessage(message.clientMessageId!!, text, null)) {
            onError(IllegalStateException("the chat is not connected"))
        }
    }

    /** Uploads the file, then sends it as a message. */
    override fun sendFile(uri: Uri) {
        // The upload runs first and only its result, the server's file, becomes a pending message;
        // a failed upload caches nothing and goes to onError.
        uploads.add(
            apiRepository.uploadFile(configuration, userInfoRepository.getClientId(), uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    val message = pending(null, file)
                    cachedMessages.put(message)
                    notify { it.onMessageUpdated(message) }
                    if (!apiRepository.sendMessage(message.clientMessageId!!, null, file)) {
                        onError(IllegalStateException("the chat is not connected"))
                    }
                }, ::onError)
        )
    }
}
