package com.renleria.tntclub.systemdata

import android.content.Context
import android.net.Uri
import java.io.InputStream

class PersistanceUtils(val context: Context) {

    /** Opens a content or file Uri for reading; null when the provider has nothing to open. */
    fun openInputStreamByUri(uri: Uri): InputStream? = context.contentResolver.openInputStream(uri)
}
