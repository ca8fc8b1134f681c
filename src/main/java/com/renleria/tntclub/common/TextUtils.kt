package com.renleria.tntclub.common

import android.widget.TextView

/** Texts bound to views; a blank text hides the view. */
interface TextUtils {
    fun setText(textView: TextView, text: CharSequence?)
    /** A post time, as relative text ("5 minutes ago"). */
    fun setDate(textView: TextView, date: Long)
}
