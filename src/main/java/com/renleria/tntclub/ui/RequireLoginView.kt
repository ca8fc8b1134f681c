/*
 * A vertical LinearLayout built in code with its content centred: a text from require_login_text
 * above a button labelled with the enter string. The host decides what the button does through
 * setOnAuthClickListener, and until then a tap does nothing.
 */
package com.renleria.tntclub.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.renleria.thtclub.R

/** Stands in for a screen's content while nobody is signed in: a note and a sign-in button. */
class RequireLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val authButton: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            setText(R.string.require_login_text)
            gravity = Gravity.CENTER
        })
        authButton = Button(context).apply { setText(R.string.enter) }
        addView(authButton)
    }

    fun setOnAuthClickListener(listener: () -> Unit) {
        // Replaces any earlier listener. The View argument is dropped, so callers pass a plain
        // lambda.
        authButton.setOnClickListener { listener() }
    }
}
