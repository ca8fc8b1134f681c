/*
 * Implements the common text interface by delegating to TextUtils, so a blank text hides the view
 * and dates appear as relative texts.
 */
package com.renleria.tntclub.utils

import android.widget.TextView

class TextUtilsImpl : com.renleria.tntclub.common.TextUtils {

    override fun setText(textView: TextView, text: CharSequence?) = TextUtils.bindTextView(text, textView)

    override fun setDate(textView: TextView, date: Long) =
        TextUtils.bindTextView(TextUtils.getRelativeTimestampString(date), textView)
}
