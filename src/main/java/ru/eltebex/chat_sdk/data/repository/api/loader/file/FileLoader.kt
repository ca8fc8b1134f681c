/*
 * Keeps small text files under an "eltebex" folder in the app's private files directory.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.file

import android.content.Context
import java.io.File

/** Reads and writes the chat's own files in the app's files folder. */
interface IFileLoader {
    fun read(name: String): String?
    fun write(name: String, text: String)
    fun delete(name: String)
}

class FileLoader(private val appContext: Context) : IFileLoader {

    private fun file(name: String) = File(File(appContext.filesDir, "eltebex"), name)

    /**
     * A missing file reads as null rather than throwing.
     */
    override fun read(name: String): String? = file(name).takeIf { it.exists() }?.readText()

    override fun write(name: String, text: String) {
        val file = file(name)
        // The folder is created on the first write.
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    override fun delete(name: String) {
        // Deleting a file that does not exist does nothing.
        file(name).delete()
    }
}
