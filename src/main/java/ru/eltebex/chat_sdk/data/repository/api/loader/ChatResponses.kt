package ru.eltebex.chat_sdk.data.repository.api.loader

import com.google.gson.annotations.SerializedName

/*
 * The chat server's JSON, as it comes over the socket and from the upload. A socket frame has a
 * "type": init (client token and history), message, update, remove (by id), feedback (the desk asks
 * for a rating) or offline (no operator on line).
 */

class FileResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("mimeType") val mimeType: String?,
    @SerializedName("size") val size: Long?
)

class MessageResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("clientMessageId") val clientMessageId: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("file") val file: FileResponse?,
    /** "client" or "operator". */
    @SerializedName("author") val author: String?,
    @SerializedName("authorName") val authorName: String?,
    @SerializedName("time") val time: Long?
)

class InitChatResponse(
    @SerializedName("clientToken") val clientToken: String?,
    @SerializedName("messages") val messages: List<MessageResponse>?
)

class OfflineFormResponse(
    @SerializedName("text") val text: String?,
    @SerializedName("url") val url: String?
)

class SocketFrame(
    @SerializedName("type") val type: String?,
    @SerializedName("clientToken") val clientToken: String?,
    @SerializedName("messages") val messages: List<MessageResponse>?,
    @SerializedName("message") val message: MessageResponse?,
    @SerializedName("id") val id: String?,
    @SerializedName("offlineForm") val offlineForm: OfflineFormResponse?
)

/** What the client sends: a text, a file that was uploaded, or both. */
class OutgoingMessage(
    @SerializedName("clientMessageId") val clientMessageId: String,
    @SerializedName("text") val text: String?,
    @SerializedName("file") val file: FileResponse?,
    @SerializedName("type") val type: String = "message"
)
