package com.renleria.tntclub.common

import android.widget.TextView

/** Puts texts into views (bound to TextUtilsImpl by the utils module). */
interface TextUtils {

    /** Shows the text, or hides the view when there is none. */
    fun setText(textView: TextView, text: CharSequence?)

    /** Shows a time in milliseconds as "5 minutes ago"-style text. */
    fun setDate(textView: TextView, date: Long)
}
