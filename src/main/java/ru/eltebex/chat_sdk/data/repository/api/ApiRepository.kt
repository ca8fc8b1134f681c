/*
 * Turns the chat server's websocket and upload endpoint into the forms the chat interactor uses.
 * connect opens the socket through SocketApi and maps its events to ChatEvents, with the two
 * converters handling message frames. sendMessage writes an outgoing frame on the socket that
 * connect opened, so it only succeeds while that connection is live. uploadFile posts a picked
 * file as multipart and turns the answer into an EltebexFile that a later sendMessage can carry.
 * fileName serves the upload and any caller that needs a name for a uri.
 */
package ru.eltebex.chat_sdk.data.repository.api

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.eltebex.chat_sdk.data.repository.api.loader.FileResponse
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponse
import ru.eltebex.chat_sdk.data.repository.api.loader.InitChatResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.MessageResponseConverter
import ru.eltebex.chat_sdk.data.repository.api.loader.OutgoingMessage
import ru.eltebex.chat_sdk.data.repository.api.loader.SocketFrame
import ru.eltebex.chat_sdk.data.repository.api.loader.socket.SocketApi
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration
import ru.eltebex.chat_sdk.entity.EltebexConnectionState
import ru.eltebex.chat_sdk.entity.EltebexFile
import ru.eltebex.chat_sdk.entity.EltebexMessage
import ru.eltebex.chat_sdk.entity.EltebexOfflineFormSettings
import ru.eltebex.common_sdk.api.IEltebexApiFactory
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter

/** What the chat server says, as the interactor hears it. */
sealed class ChatEvent {
    /**
     * State events come from the socket's own lifecycle; all the other events come from server
     * frames, at most one per frame.
     */
    class State(val state: EltebexConnectionState) : ChatEvent()
    /**
     * clientToken is null when the frame carries none; the history is already sorted by time.
     */
    class Init(val clientToken: String?, val messages: List<EltebexMessage>) : ChatEvent()
    class Message(val message: EltebexMessage) : ChatEvent()
    class Updated(val message: EltebexMessage) : ChatEvent()
    class Removed(val id: String) : ChatEvent()
    object Feedback : ChatEvent()
    class OfflineForm(val settings: EltebexOfflineFormSettings) : ChatEvent()
}

interface IApiRepository {
    /**
     * A null clientToken is left out of the socket query.
     */
    fun connect(configuration: EltebexChatConfiguration, clientId: String, clientToken: String?): Observable<ChatEvent>
    fun sendMessage(clientMessageId: String, text: String?, file: EltebexFile?): Boolean
    fun uploadFile(configuration: EltebexChatConfiguration, clientId: String, uri: Uri): Single<EltebexFile>
    fun fileName(uri: Uri): String
}

/** The file upload of the chat server. */
interface ChatFileApi {
    @Multipart
    @POST("upload")
    fun upload(
        @Query("companyId") companyId: String,
        @Query("channelId") channelId: String,
        @Query("clientId") clientId: String,
        @Part file: MultipartBody.Part
    ): Single<FileResponse>
}

class ApiRepository(
    private val socketApi: SocketApi,
    private val initChatResponseConverter: InitChatResponseConverter,
    private val messageResponseConverter: MessageResponseConverter,
    private val contentResolver: ContentResolver,
    private val multipartConverter: IEltebexMultipartConverter,
    private val apiFactory: IEltebexApiFactory,
    private val gson: Gson
) : IApiRepository {

    /**
     * The stream emits CONNECTING first (from startWith), then CONNECTED when the socket opens,
     * then frame events in arrival order (concatMap keeps it), and DISCONNECTED on a clean close;
     * a socket failure ends it with an error. subscribeOn only moves the socket setup to the io
     * scheduler; later events arrive on OkHttp's threads.
     */
    override fun connect(configuration: EltebexChatConfiguration, clientId: String, clientToken: String?): Observable<ChatEvent> =
        socketApi.open(
            configuration.chatServerUrl,
            mapOf(
                "companyId" to configuration.companyId,
                "channelId" to configuration.channelId,
                "clientId" to clientId,
                "clientToken" to clientToken
            )
        )
            .concatMap { event ->
                when (event) {
                    // Frames that frameEvent maps to null emit nothing and do not end the stream.
                    // These are unknown types, a "message" or "update" frame without a message,
                    // and a "remove" frame without an id.
                    SocketApi.SocketEvent.Opened -> Observable.just(ChatEvent.State(EltebexConnectionState.CONNECTED))
                    SocketApi.SocketEvent.Closed -> Observable.just(ChatEvent.State(EltebexConnectionState.DISCONNECTED))
                    is SocketApi.SocketEvent.Frame -> frameEvent(event.frame)?.let { Observable.just(it) } ?: Observable.empty()
                }
            }
            .startWith(ChatEvent.State(EltebexConnectionState.CONNECTING))
            .subscribeOn(Schedulers.io())

    /** Null for a frame of a type that this client does not know. */
    private fun frameEvent(frame: SocketFrame): ChatEvent? = when (frame.type) {
        "init" -> ChatEvent.Init(frame.clientToken, initChatResponseConverter.convert(InitChatResponse(frame.clientToken, frame.messages)))
        "message" -> frame.message?.let { ChatEvent.Message(messageResponseConverter.convert(it)) }
        "update" -> frame.message?.let { ChatEvent.Updated(messageResponseConverter.convert(it)) }
        "remove" -> frame.id?.let { ChatEvent.Removed(it) }
        "feedback" -> ChatEvent.Feedback
        "offline" -> ChatEvent.OfflineForm(EltebexOfflineFormSettings(frame.offlineForm?.text, frame.offlineForm?.url))
        else -> null
    }

    /**
     * The file goes out in server form via revertFile. The result is false when no socket is open
     * or OkHttp would not queue the frame, and the caller decides what follows.
     */
    override fun sendMessage(clientMessageId: String, text: String?, file: EltebexFile?): Boolean =
        socketApi.send(OutgoingMessage(clientMessageId, text, file?.let(messageResponseConverter::revertFile)))

    override fun uploadFile(configuration: EltebexChatConfiguration, clientId: String, uri: Uri): Single<EltebexFile> =
        Single.defer {
            val part = multipartConverter.convert("file", uri, fileName(uri))
            // A Retrofit service is made on each upload, against the same server url as the
            // socket. An answer without a file url fails the Single, and the error message
            // includes the answer as JSON.
            apiFactory.create(configuration.chatServerUrl, ChatFileApi::class.java)
                .upload(configuration.companyId, configuration.channelId, clientId, part)
        }
            .map { response ->
                messageResponseConverter.convertFile(response)
                    ?: throw IllegalStateException("upload answered without a file: ${gson.toJson(response)}")
            }
            .subscribeOn(Schedulers.io())

    /** The name that the content provider gives the file, else the last part of its path. */
    override fun fileName(uri: Uri): String {
        // The return inside use leaves the function with the name and still closes the cursor; a
        // null column falls through to the fallback.
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
        }
        // Only the text after the last slash is kept, for a last segment that holds one, e.g.
        // "primary:Download/a.txt" gives "a.txt"; a uri with no path gives "file".
        return uri.lastPathSegment?.substringAfterLast('/') ?: "file"
    }
}
