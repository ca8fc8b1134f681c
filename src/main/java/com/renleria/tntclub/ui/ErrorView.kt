/*
 * Shows a full-view error screen with an icon, a title, an HTML message and an optional retry
 * button, inflated from error_view on a white background. Callers pick the content with
 * bind(ErrorKind) or bind(Throwable). Both store strings and an icon id in fields, and
 * bindToFields then pushes them into the views. Because init re-inflates and rebinds from those
 * fields, the shown error survives a configuration change. Retry taps go to the single
 * OnReloadClickListener.
 */
package com.renleria.tntclub.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife

import com.renleria.repository.exception.RetrofitException
import com.renleria.thtclub.R
import com.renleria.tntclub.utils.ImageUtils
import com.renleria.tntclub.utils.TextUtils

import javax.inject.Inject

import toothpick.Toothpick

open class ErrorView : FrameLayout {

    @BindView(R.id.error_view_errorTitleTextView)
    lateinit var errorTitleTextView: TextView

    @BindView(R.id.error_view_errorMessageTextView)
    lateinit var errorMessageTextView: TextView

    @BindView(R.id.error_view_errorIconImageView)
    lateinit var errorIconImageView: ImageView

    @BindView(R.id.error_view_retryTextView)
    lateinit var retryTextView: TextView

    @JvmField
    @BindDimen(R.dimen.error_view_image_view_max_width)
    var imageViewMaxWidth: Int = 0

    /**
     * Injected from the application scope at the start of init, before it is set as the message
     * view's movement method.
     */
    @field:Inject
    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    /**
     * Content state read by bindToFields; it is kept across re-inflation so the error can be
     * redrawn.
     */
    private var titleString: String? = null
    private var messageString: String? = null
    private var updateBtnString: String? = null
    /**
     * A value of 0 means no icon, and a transparent drawable is shown instead.
     */
    private var iconId: Int = 0
    private var listener: OnReloadClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Also runs on every configuration change, so each step must tolerate being repeated.
     */
    private fun init() {
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
        // Inflated without attaching, then the old children are removed, so repeated init calls
        // replace the layout instead of stacking copies.
        val view = LayoutInflater.from(context).inflate(R.layout.error_view, this, false) as View
        removeAllViews()
        addView(view)
        // Binds the @BindView fields against the freshly added layout, which the lines below need.
        ButterKnife.bind(this, this)
        errorMessageTextView.movementMethod = openWebViewMovementMethod
        retryTextView.setOnClickListener { listener?.onReloadClick() }
        // Redraws the stored content; on first construction every field is empty, so the retry
        // button starts hidden and the icon transparent.
        bindToFields()
        setBackgroundColor(Color.WHITE)
    }

    private fun bindToFields() {
        if (messageString != null) {
            // The regex matches a newline character, so a newline between "a" and "b" becomes
            // "a<br/>b" for the HTML binding below.
            messageString = messageString!!.replace("\\n".toRegex(), "<br/>")
        }
        val iconId = this.iconId
        // A zero id replaces any earlier icon with a transparent one rather than leaving it in
        // place.
        if (iconId == 0 && errorIconImageView != null) {
            errorIconImageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
        } else if (errorIconImageView != null) {
            errorIconImageView.setImageResource(iconId)
        }
        TextUtils.bindTextViewAsHtml(messageString, errorMessageTextView)
        TextUtils.bindTextView(titleString, errorTitleTextView)
        // Null or blank button text hides the retry button; e.g. "  " hides it.
        if (updateBtnString == null || updateBtnString!!.trim { it <= ' ' }.isEmpty()) {
            retryTextView.visibility = View.GONE
        } else {
            retryTextView.visibility = View.VISIBLE
            TextUtils.bindTextView(updateBtnString, retryTextView)
        }
    }

    /**
     * Maps a kind to string and icon ids: btnTextId fills the title, errorStringId the message,
     * and buttonTitleId the retry button text.
     */
    fun bind(errorKind: ErrorKind) {
        // Cleared first so that kinds whose buttonTitleId is 0 end up with a hidden retry button.
        updateBtnString = null
        val errorStringId: Int
        val btnTextId: Int
        val buttonTitleId: Int
        when (errorKind) {
            ErrorKind.SERVER -> {
                errorStringId = R.string.error_view_server_error_message_on_view
                buttonTitleId = R.string.error_view_reload
                btnTextId = R.string.error_view_server_error_title

                iconId = R.drawable.ic_server_error
            }
            ErrorKind.NETWORK -> {
                errorStringId = R.string.error_view_no_internet_message
                buttonTitleId = R.string.error_view_reload
                btnTextId = R.string.error_view_no_internet_title

                iconId = R.drawable.ic_network_error
            }
            ErrorKind.AUTHORIZE -> {
                errorStringId = R.string.error_view_no_authorization_message
                buttonTitleId = R.string.enter
                btnTextId = R.string.error_view_no_authorization_title

                iconId = R.drawable.ic_authorize
            }
            ErrorKind.NO_CONTENT -> {
                errorStringId = R.string.error_view_no_content_message
                buttonTitleId = 0
                btnTextId = R.string.error_view_no_content_title

                iconId = R.drawable.ic_no_content
            }
            ErrorKind.SHOP_NOT_WORKING -> {
                errorStringId = R.string.shop_error_message
                buttonTitleId = R.string.error_view_reload
                btnTextId = R.string.shop_error_title

                iconId = R.drawable.ic_shop_error
            }
            ErrorKind.YOUTUBE_ERROR -> {
                errorStringId = R.string.youtube_error_message
                buttonTitleId = 0
                btnTextId = R.string.youtube_error_title

                iconId = R.drawable.ic_unknown_error
            }
            ErrorKind.NO_WEB_VIEW_ERROR -> {
                errorStringId = R.string.no_web_view_error_message
                buttonTitleId = R.string.error_view_reload
                btnTextId = R.string.no_web_view_error_title

                iconId = R.drawable.ic_unknown_error
            }
            ErrorKind.WATCH_ON_BROWSER_ERROR -> {
                errorStringId = R.string.watch_on_browser_message
                buttonTitleId = 0
                // This is the only kind with button text but a zero buttonTitleId, so the later
                // non-zero check leaves this text in place.
                updateBtnString = TextUtils.getString(R.string.watch_on_browser_go)
                btnTextId = R.string.watch_on_browser_title

                iconId = R.drawable.ic_unknown_error
            }
            ErrorKind.UNKNOWN -> {
                errorStringId = R.string.error_view_unknown_error_message
                buttonTitleId = R.string.error_view_reload
                btnTextId = R.string.error_view_unknown_error_title

                iconId = R.drawable.ic_unknown_error
            }
            else -> {
                errorStringId = 0
                btnTextId = 0
                buttonTitleId = 0

                iconId = 0
            }
        }
        messageString = resources.getString(errorStringId)
        titleString = resources.getString(btnTextId)

        // Only a non-zero id sets the button text; e.g. NO_CONTENT keeps it null, so the button
        // stays hidden.
        if (buttonTitleId != 0)
            updateBtnString = context.getString(buttonTitleId)

        // Converts newlines before storing; bindToFields repeats the conversion, which then finds
        // none.
        messageString = messageString?.replace("\n", "<br/>")

        bindToFields()
    }

    /**
     * Retrofit errors take their icon, title and message from the helper utils and always get a
     * reload button; any other throwable shows the UNKNOWN kind.
     */
    fun bind(exception: Throwable) {
        if (exception is RetrofitException) {
            val retrofitException = exception as RetrofitException?

            if (retrofitException != null) {
                iconId = ImageUtils.getErrorIconRes(retrofitException)
                titleString = TextUtils.getConnectionTitle(retrofitException)
                messageString = TextUtils.getConnectionError(retrofitException, false)
                updateBtnString = context.getString(R.string.error_view_reload)
                bindToFields()
            }
        } else {
            bind(ErrorKind.UNKNOWN)
        }
    }

    /**
     * The retry click lambda reads this field on each tap, so the listener can be set before or
     * after inflation.
     */
    open fun setOnReloadClickListener(listener: OnReloadClickListener?) {
        this.listener = listener
    }

    interface OnReloadClickListener {
        fun onReloadClick()
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-inflates so the layout picks up resources for the new configuration, then redraws the
        // stored error.
        init()
    }

    /**
     * Each constant has its own branch in bind(ErrorKind).
     */
    enum class ErrorKind {
        SERVER,
        NETWORK,
        UNKNOWN,
        AUTHORIZE,
        NO_CONTENT,
        SHOP_NOT_WORKING,
        YOUTUBE_ERROR,
        NO_WEB_VIEW_ERROR,
        WATCH_ON_BROWSER_ERROR
    }
}
