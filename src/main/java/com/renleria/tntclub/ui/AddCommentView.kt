/*
 * Provides a comment input bar with an edit text, a send icon and an attach icon, inflated from
 * add_comment_container. Typing enables or disables the send icon depending on whether the text is
 * blank. A send tap passes the trimmed text to the single registered listener, which also hears
 * when the keyboard hides. Event wiring happens in init, which must run after the views are bound,
 * or the lateinit views throw on access.
 */
package com.renleria.tntclub.ui

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindColor
import butterknife.BindView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFrameLayout

import java.util.ArrayList

open class AddCommentView : BaseFrameLayout {

    @BindView(R.id.add_comment_container_send)
    lateinit var sendIconImageView: ImageView

    @BindView(R.id.add_comment_container_edit_text)
    lateinit var commentEditText: HideKeyboardEditText

    @BindView(R.id.add_comment_container_attach)
    lateinit var attachIconImageView: ImageView

    @JvmField
    @BindColor(R.color.color_accent)
    var colorAccent: Int = 0

    @BindView(R.id.attachment_layout)
    lateinit var attachmentLayout: LinearLayout

    /**
     * Created empty in init when it is still null.
     */
    private var attachments: ArrayList<Uri>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    final override fun init() {
        super.init()
        if (attachments == null) {
            attachments = ArrayList()
        }
        // Lets this container take focus before its children, so focus can rest here instead of on
        // the edit text.
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        isFocusableInTouchMode = true
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty, because the trim drops every char up to
                // and including a space; e.g. two spaces and a newline disable send.
                val isEmpty = commentEditText
                        .text
                        .toString()
                        .trim { it <= ' ' }
                        .isEmpty()
                sendIconImageView.isEnabled = !isEmpty
                // Both literals are opaque ARGB colours: the first tints the disabled icon and the
                // second tints the enabled one.
                sendIconImageView.setColorFilter(if (isEmpty) -0x2a2a2b else -0x44bb8)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        sendIconImageView.setOnClickListener {
            // Sends the trimmed text; with no listener set, the tap is dropped.
            onAddCommentViewEventListener?.onSendCommentClick(commentEditText.text.toString().trim { it <= ' ' })
        }
        // Forwards the edit text's hide event to the listener, if one is set.
        commentEditText.setOnHideListener {
            if (onAddCommentViewEventListener != null) {
                onAddCommentViewEventListener!!.keyBoardHide()
            }
        }
        attachIconImageView.setOnClickListener {
            if (onAddCommentViewEventListener != null) {
            }
        }
    }

    /**
     * Takes focus first, since the input method shows against the focused view; SHOW_IMPLICIT
     * marks the request as not explicitly made by the user.
     */
    fun showKeyboard() {
        commentEditText.requestFocus()
        val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideShowAttachmentIcon() {
        // GONE also frees the icon's space in the layout.
        attachIconImageView.visibility = View.GONE
    }

    final override fun getResourceId(): Int {
        return R.layout.add_comment_container
    }

    /**
     * Holds a single listener; a later setter call replaces it.
     */
    private var onAddCommentViewEventListener: OnAddCommentViewEventListener? = null

    open fun setOnAddCommentViewEventListener(onAddCommentViewEventListener: OnAddCommentViewEventListener?) {
        this.onAddCommentViewEventListener = onAddCommentViewEventListener
    }

    interface OnAddCommentViewEventListener {

        fun onSendCommentClick(messageContent: String)

        fun keyBoardHide()
    }
}
