/*
 * Reads a whole file through the content resolver into memory and wraps it as a named multipart
 * form part, typed by the resolver or as generic binary.
 */
package ru.eltebex.common_sdk.api.multipart

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileNotFoundException

/** Turns a file that the content resolver opens into a multipart form part. */
interface IEltebexMultipartConverter {
    fun convert(partName: String, uri: Uri, fileName: String): MultipartBody.Part
}

class MultipartConverter(private val contentResolver: ContentResolver) : IEltebexMultipartConverter {

    override fun convert(partName: String, uri: Uri, fileName: String): MultipartBody.Part {
        // A null stream, when the resolver cannot open the uri, becomes a FileNotFoundException
        // naming the uri.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw FileNotFoundException(uri.toString())
        // An unknown type falls back to application/octet-stream.
        val type = (contentResolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()
        return MultipartBody.Part.createFormData(partName, fileName, bytes.toRequestBody(type))
    }
}
