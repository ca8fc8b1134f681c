package com.syneno.core.text

import android.text.Editable

/**
 * Hands the whole text to onChanged after every change.
 */
class TextWatcher(private val onChanged: (String) -> Unit) : android.text.TextWatcher {

    override fun afterTextChanged(s: Editable) = onChanged(s.toString())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
