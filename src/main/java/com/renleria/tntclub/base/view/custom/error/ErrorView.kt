/*
 * Shows an error screen on a white background: an icon, a title, a message whose links go through
 * the injected movement method, and an optional retry button. Every constructor runs init, which
 * takes dependencies from the Toothpick ApplicationScope and sets up fonts and the retry click. A
 * configuration change runs init again. bind then fills the content from an ErrorViewState and
 * chooses what retry does.
 */
package com.renleria.tntclub.base.view.custom.error

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.renleria.tntclub.base.R
import com.renleria.tntclub.base.TypeFaceCache
import com.renleria.tntclub.base.view.AuthNavigation
import javax.inject.Inject
import toothpick.Toothpick

class ErrorView : RelativeLayout {

    @Inject
    lateinit var authNavigation: AuthNavigation

    @Inject
    lateinit var openWebViewMovementMethod: LinkMovementMethod

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Слушатель нажатия "Повторить"
     */
    var onReloadListener: (() -> Unit)? = null

    /**
     * Runs from every constructor and again on each configuration change, so it has to be safe to
     * call more than once: the layout is inflated only the first time, and the bound content stays.
     */
    private fun init() {
        // Injection has to come first. openWebViewMovementMethod is a lateinit field read a few
        // lines below, and reading it before injection throws.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
        // Inflating only when there are no children keeps a repeated call from adding a second
        // copy of the layout.
        if (childCount == 0) inflate(context, R.layout.error_view_new, this)
        val face: Typeface = TypeFaceCache.get(context)
        findViewById<TextView>(R.id.tvErrorViewTitle)!!.apply {
            typeface = face
        }
        findViewById<TextView>(R.id.tvErrorViewRetry)!!.apply {
            typeface = face
        }
        findViewById<TextView>(R.id.tvErrorViewMessage)!!.apply {
            movementMethod = openWebViewMovementMethod
        }
        // The lambda reads onReloadListener when clicked, not when it is set up, so a listener
        // that bind assigns later still takes effect.
        findViewById<TextView>(R.id.tvErrorViewRetry)!!.setOnClickListener {
            onReloadListener?.invoke()
        }
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    private fun setTextContent(title: String, message: String, buttonText: String?) {
        findViewById<TextView>(R.id.tvErrorViewTitle)!!
                .text = title
        findViewById<TextView>(R.id.tvErrorViewMessage)!!
                .text = message
        // A null button text hides the retry button, and any other text shows it again. This lets
        // the same view switch between the two across bind calls.
        if (buttonText == null) {
            findViewById<TextView>(R.id.tvErrorViewRetry)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvErrorViewRetry)!!
                .apply {
                    visibility = View.VISIBLE
                    text = buttonText
                }
        }
    }

    fun bind(state: ErrorViewState) {
        when (state) {
            is ErrorViewState.FromRes -> {
                setTextContent(
                        getString(state.titleRes),
                        getString(state.messageRes),
                        state.buttonTextRes?.let { getString(it) }
                )
                findViewById<ImageView>(R.id.ivErrorViewIcon)!!.setImageResource(state.iconRes)
            }
            is ErrorViewState.Custom.WithIconRes -> {
                setTextContent(
                        state.title,
                        state.message,
                        state.buttonText
                )
                findViewById<ImageView>(R.id.ivErrorViewIcon)!!.setImageResource(state.iconRes)
            }
            is ErrorViewState.Custom.WithImageUrl -> {
                setTextContent(
                        state.title,
                        state.message,
                        state.buttonText
                )
            }
        }
        // Authorization is a FromRes case, so its texts and icon come from the first branch. Its
        // retry then opens the auth screen instead of using retryClick. Every other state uses its
        // own retryClick, which may be null.
        onReloadListener = if (state is ErrorViewState.FromRes.Authorization) {
            authNavigation::openAuthScreen
        } else state.retryClick
    }

    /**
     * Running init again re-injects and reapplies the typeface, movement method, click handler and
     * background. The childCount check stops a second inflation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        init()
    }

}
