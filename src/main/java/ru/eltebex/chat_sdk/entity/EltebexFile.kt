package ru.eltebex.chat_sdk.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A file sent in the chat, as the chat server keeps it. */
@Parcelize
data class EltebexFile(
    val name: String,
    val url: String,
    val mimeType: String?,
    val size: Long
) : Parcelable {
    val isImage: Boolean get() = mimeType?.startsWith("image/") == true
}
