/*
 * Builds a styled label where the text from the first marker character to the end is shown
 * superscript, at 70% size and bold italic.
 */
@file:JvmName("LiveQualityFormatKt")

package tech.galvatix.player.internal.feature.quality.data

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan

fun getLiveSpannable(source: String): SpannableString {
    val spannable = SpannableString(source)
    val startIndex = spannable.indexOf('\u03df')
    // All three spans cover the same range, from the marker to the end; the exclusive flags leave
    // text inserted at either edge unstyled.
    spannable.setSpan(SuperscriptSpan(), startIndex, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(0.7f), startIndex, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), startIndex, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
