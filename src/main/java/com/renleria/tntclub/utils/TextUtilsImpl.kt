package com.renleria.tntclub.utils

import android.widget.TextView

/** The app's TextUtils, on the static helpers of utils.TextUtils. */
class TextUtilsImpl : com.renleria.tntclub.common.TextUtils {

    override fun setText(textView: TextView, text: CharSequence?) {
        TextUtils.bindTextView(text, textView)
    }

    override fun setDate(textView: TextView, date: Long) {
        textView.text = TextUtils.getRelativeTimestampString(date)
    }
}
