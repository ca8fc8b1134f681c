package com.syneno.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import java.io.FileOutputStream

fun showKeyBoard(editText: EditText) {
    editText.requestFocus()
    val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Writes the bitmap over the file at path, as a JPEG.
 */
fun saveBitmapToFile(bitmap: Bitmap, path: String) {
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}

/**
 * The asset of the sticker that the assets' "stickers" folder lists under name.
 */
fun stickerPath(name: String): String = "stickers/$name"
