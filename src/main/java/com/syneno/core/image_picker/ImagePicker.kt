package com.syneno.core.image_picker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.syneno.R

import java.io.File

/**
 * Lets the user choose a photo in a gallery app and keeps a copy of it in the app's cache, which
 * the editor then writes over.
 */
class ImagePicker(private val context: Context) {

    fun pick(fragment: Fragment) {
        try {
            fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.photo_not_found_gallery_app, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The path of the copy, or null when the result is not a chosen photo.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String? {
        val uri = data?.data
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) return null
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("photo", ".jpg", context.cacheDir)
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        return file.path
    }

    companion object {
        private const val REQUEST_CODE = 0x5E1
    }
}
