/*
 * Shows HTML text cut to a configured character limit, with a read-more button that expands it
 * with a height animation and an optional link button under it. Construction runs init, which
 * injects dependencies, inflates and binds the child views, styles the read-more button and loads
 * the feed config. After that, bind must be called before any read-more tap or animateTextExpand,
 * because both read the full parsed text that bind stores. bind only remembers the link button's
 * text and link. The button is shown by initFeedPostButton, which animateTextExpand calls once the
 * text is expanded. An optional listener receives text taps and read-more taps.
 */
package com.renleria.tntclub.screens.feed.views

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.renleria.thtclub.R
import com.renleria.tntclub.R.styleable
import com.renleria.tntclub.common.animateHeight
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Feed
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.TextUtils

import javax.inject.Inject

import toothpick.Toothpick

open class ExpandableTextLayout : FrameLayout {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var redirectHandler: RedirectHandlerKt

    @Inject
    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    @BindView(R.id.feed_expandable_text_text_view) protected lateinit var textView: TextView
    @BindView(R.id.feed_expandable_text_read_more_button) protected lateinit var readMoreButton: ReadMoreButton
    @BindView(R.id.feed_expandable_text_button) protected lateinit var feedPostButton: Button

    @BindView(R.id.vTitle) protected lateinit var vTitle: TextView

    private lateinit var feedConfig: Feed

    /**
     * Receives text and read-more taps; while it is null, read-more taps do nothing.
     */
    private var textClickListener: ExpandableTextClickListener? = null

    /**
     * Full parsed text from the last bind, which expansion swaps in for the collapsed text.
     */
    private lateinit var formattedText: Spanned

    private var feedPostButtonText: String? = null

    private var feedPostButtonLink: String? = null

    /**
     * Set by bind; in detail mode, text taps are not passed to the listener and the text is never
     * collapsed.
     */
    private var fromDetail: Boolean = false

    constructor (context: Context) : super(context) { init(null) }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) { init(attrs) }

    constructor (context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    protected open fun init(attrs: AttributeSet?) {
        // Injection has to come first, because configRepository is read at the end of init.
        // Binding has to follow the inflate so the bound views exist.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
        inflate(context, R.layout.feed_expandable_text_layout, this)
        ButterKnife.bind(this, this)

        // Defaults: a colour or margin of 0 means keep the button's own value, and a null text
        // keeps its own label.
        var readMoreColor: Int = 0
        var readMoreText: String? = null
        var hasReadMoreIcon: Boolean = true
        var readMoreTopMargin: Int = 0

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, styleable.ExpandableTextLayout, 0, 0)

            if (a.hasValue(styleable.ExpandableTextLayout_read_more_color)) {
                readMoreColor = a.getColor(styleable.ExpandableTextLayout_read_more_color, readMoreColor)
            }
            if (a.hasValue(styleable.ExpandableTextLayout_read_more_text)) {
                readMoreText = a.getString(styleable.ExpandableTextLayout_read_more_text)
            }
            if (a.hasValue(styleable.ExpandableTextLayout_read_more_with_icon)) {
                hasReadMoreIcon = a.getBoolean(styleable.ExpandableTextLayout_read_more_with_icon, hasReadMoreIcon)
            }
            if (a.hasValue(styleable.ExpandableTextLayout_read_more_top_margin)) {
                readMoreTopMargin = a.getDimensionPixelOffset(styleable.ExpandableTextLayout_read_more_top_margin, readMoreTopMargin)
            }

            // The styled attribute array must be recycled once the values have been read.
            a.recycle()
        }

        if (readMoreColor != 0) readMoreButton.setReadMoreTextColor(readMoreColor)
        if (readMoreText != null) readMoreButton.setReadMoreText(readMoreText)
        if (!hasReadMoreIcon) readMoreButton.readMoreDrawable = null
        // The cast needs the read-more button to sit in a LinearLayout; any other parent type
        // throws ClassCastException.
        if (readMoreTopMargin != 0) (readMoreButton.layoutParams as LinearLayout.LayoutParams).topMargin = readMoreTopMargin

        feedConfig = configRepository.getConfig().feed
        textView.movementMethod = openWebViewMovementMethod
        textView.setOnClickListener {
            // The tap is forwarded only outside detail mode and only when the text view reports no
            // selection, with both ends at -1.
            textClickListener?.takeIf { !fromDetail && textView.selectionStart == -1 && textView.selectionEnd == -1 }?.onTextClick()
        }

        readMoreButton.setOnClickListener { readMoreClick() }
    }

    /**
     * Returns whether the parsed text is longer than charsToCollapse, even when isDetail or
     * disableReadMore keeps it uncut. Null text is treated as empty.
     */
    fun bind(text: String?, disableReadMore: Boolean, isDetail: Boolean, feedPostButtonText: String?, feedPostButtonLink: String?): Boolean {
        var text = text
        if (text == null)
            text = ""

        fromDetail = isDetail

        var formattedText = SpannableStringBuilder(Html.fromHtml(text, null, null))

        val hasReadMore = formattedText.length > feedConfig.charsToCollapse

        var newFormattedText: CharSequence? = null
        if (isDetail || disableReadMore || !hasReadMore) {
            newFormattedText = formattedText
        } else {
            // Cut at the first whitespace after the collapse limit
            var index = feedConfig.charsToCollapse
            // Example: with charsToCollapse 100 and a 150-char text whose first whitespace after
            // index 100 is at 104, the cut starts at 104. If there is no whitespace, it stays at
            // 100.
            for (i in feedConfig.charsToCollapse until formattedText.length) {
                if (Character.isWhitespace(formattedText[i])) {
                    index = i
                    break
                }
            }
            // Everything from the cut index to the end becomes "...", so the example above yields
            // 104 + 3 = 107 chars.
            val collapsedText = SpannableStringBuilder(formattedText).replace(index, formattedText.length, "...")
            newFormattedText = collapsedText
        }

        this.formattedText = formattedText

        val readMoreButtonHeight: Int

        // Restores wrap-content height so that a height set on this view earlier does not carry
        // over to the new text.
        textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.requestLayout()

        // Equal lengths mean nothing was cut, so the read-more button is hidden. When the text is
        // cut, the link button is hidden until the text expands.
        if (formattedText.length == newFormattedText!!.length) {
            readMoreButton.visibility = View.GONE
            readMoreButtonHeight = 0
        } else {
            readMoreButton.visibility = View.VISIBLE
            feedPostButton.visibility = View.GONE
            readMoreButtonHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }


        readMoreButton.layoutParams.height = readMoreButtonHeight
        readMoreButton.requestLayout()

        TextUtils.bindTextView(newFormattedText, textView)

        // The link is kept only when both text and link are non-empty; otherwise any link from an
        // earlier bind is cleared.
        if (feedPostButtonText != null && feedPostButtonText.isNotEmpty() &&
                feedPostButtonLink != null && feedPostButtonLink.isNotEmpty()) {
            this.feedPostButtonText = feedPostButtonText
            this.feedPostButtonLink = feedPostButtonLink
        } else {
            this.feedPostButtonText = null
            this.feedPostButtonLink = null
        }

        return hasReadMore
    }

    /**
     * Shows the button and wires its click when both values are non-empty; otherwise clears them
     * and hides the button. A click asks redirectHandler for an intent and starts it only if one
     * is returned.
     */
    fun initFeedPostButton(feedPostButtonText: String?, feedPostButtonLink: String?) {
        if (feedPostButtonText != null && feedPostButtonText.isNotEmpty() &&
                feedPostButtonLink != null && feedPostButtonLink.isNotEmpty()) {

            this.feedPostButtonText = feedPostButtonText
            this.feedPostButtonLink = feedPostButtonLink

            feedPostButton.visibility = View.VISIBLE
            feedPostButton.text = feedPostButtonText
            val buttonUri = Uri.parse(feedPostButtonLink)
            feedPostButton.setClickable(true)

            feedPostButton.setOnClickListener {
                val intent = redirectHandler.getIntentForRedirectButtonClick(feedPostButtonLink)
                if (intent != null) context.startActivity(intent)
            }

        } else {
            this.feedPostButtonText = null
            this.feedPostButtonLink = null
            feedPostButton.visibility = View.GONE
            feedPostButton.setClickable(false)
        }
    }

    /**
     * hasReadMore here compares the full text with charsToExpand, not charsToCollapse. If the
     * listener returns true, it has handled the tap itself and the built-in expansion is skipped.
     */
    private fun readMoreClick() {
        if (textClickListener != null) {
            val hasReadMore = formattedText.length > feedConfig.charsToExpand
            val customReaction = textClickListener!!.onReadMoreClick(hasReadMore)
            if (customReaction) return

            animateTextExpand()
        }
    }

    fun animateTextExpand() {
        // The collapsed height is read before the full text is bound, so the animation has a start
        // value.
        val textHeight = textView.height

        TextUtils.bindTextView(formattedText, textView)

        // The listener runs once, after the full text has been measured: it removes itself, grows
        // the text from the old height to the new one and shrinks the read-more button to 0.
        // Returning false cancels that frame, so the full text does not show before the animation
        // starts.
        textView.viewTreeObserver.apply {
            addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    textView.animateHeight(textHeight, textView.height)
                    readMoreButton.animateHeight(readMoreButton.height, 0)
                    return false
                }
            })
        }

        // Shows the link button saved by bind, then animates it once at its measured height after
        // layout, removing that listener immediately.
        if (feedPostButtonText != null && feedPostButtonText!!.isNotEmpty() &&
                feedPostButtonLink != null && feedPostButtonLink!!.isNotEmpty()) {
            initFeedPostButton(feedPostButtonText, feedPostButtonLink)
            val observer = feedPostButton.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = feedPostButton.height
                    feedPostButton.animateHeight(height, height)
                    observer.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun setExpandableTextClickListener(clickListener: ExpandableTextClickListener?) {
        textClickListener = clickListener
    }

    fun setTextGravity(gravity: Int) {
        textView.gravity = gravity
    }

    fun setTitleForMegafon(title : String?){
        vTitle.visibility = View.VISIBLE
        vTitle.text = Html.fromHtml(title)
    }

    /**
     * onReadMoreClick gets whether the text exceeds charsToExpand and returns true to replace the
     * default expansion; onTextClick fires on qualifying text taps.
     */
    interface ExpandableTextClickListener {

        fun onReadMoreClick(hasReadMore: Boolean): Boolean

        fun onTextClick()

    }

}
