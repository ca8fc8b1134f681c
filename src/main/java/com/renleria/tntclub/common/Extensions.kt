package com.renleria.tntclub.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DimenRes

/** Density-independent pixels to pixels of this screen. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun String.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Clips the view to a rectangle with corners of the given radius. */
fun View.applyRoundedOutline(@DimenRes radiusRes: Int) {
    val radius = resources.getDimension(radiusRes)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * The media hosting URL of an image, resized for the screen: this is the media hosting base URL,
 * [url] the image id and [category] the image group.
 */
fun String.withResizeParametersAdded(url: String, category: String): String =
    "${this}mediahosting/image/$category/w_${Resources.getSystem().displayMetrics.widthPixels}/$url"

fun Context.copyTextToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Calls [onChanged] with the text after each change; the result removes the listener. */
fun TextView.addTextChangedListener(onChanged: (CharSequence?) -> Unit): () -> Unit {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    return { removeTextChangedListener(watcher) }
}

fun View.showKeyBoard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Animates the view's height between the two values. */
fun View.animateHeight(from: Int, to: Int, duration: Long = 300) {
    android.animation.ValueAnimator.ofInt(from, to).apply {
        this.duration = duration
        addUpdateListener {
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
        start()
    }
}

/** Calls [onLayout] once, after the next layout pass of the view. */
fun setLayoutListener(view: View, onLayout: () -> Unit) {
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onLayout()
        }
    })
}

/** Calls [onSize] with the view's size once it has been laid out. */
fun setSizeListener(view: View, onSize: (width: Int, height: Int) -> Unit) {
    setLayoutListener(view) { onSize(view.width, view.height) }
}

/** The Russian plural form for the count: 1 "one", 2-4 "few", else "many" (11-14 are "many"). */
fun getStringWithRightPlurals(count: Int, one: String, few: String, many: String): String {
    val mod100 = count % 100
    val mod10 = count % 10
    return when {
        mod100 in 11..14 -> many
        mod10 == 1 -> one
        mod10 in 2..4 -> few
        else -> many
    }
}

fun getRusLocale(): java.util.Locale = com.renleria.tntclub.utils.LocaleUtils.getRusLocale()
