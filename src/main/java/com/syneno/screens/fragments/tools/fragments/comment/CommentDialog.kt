/*
 * A full-screen, frameless dialog for editing the comment. The presenter fills the field with the
 * cached comment through setText. The button publishes the typed text as a ChangeCommentAction on
 * actionObservable, shows a toast and closes the dialog. toastMessageId tracks which wording that
 * toast ends with, based on whether a comment was loaded and whether the field is empty.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.syneno.R
import com.syneno.base.BaseDialog
import com.syneno.core.tool_actions.ChangeCommentAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.utils.showKeyBoard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CommentDialog : BaseDialog(), CommentView {

    @InjectPresenter
    lateinit var presenter: CommentPresenter
    @ProvidePresenter
    fun providePresenter(): CommentPresenter = scope.getInstance(CommentPresenter::class.java)

    /**
     * This is assigned from outside; the click handler fails if it is still unset when the button
     * is pressed.
     */
    lateinit var actionObservable: ActionSubject

    // Suffix of the confirmation toast: added, changed or removed
    private var toastMessageId: Int = R.string.added

    /**
     * Hides the soft keyboard using the view's window token before the dialog goes away. If there
     * is no view, this step is skipped.
     */
    override fun dismiss() {
        view?.let {
            val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Stretches the window to match its parent in both directions, so the dialog covers the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        showKeyBoard(requireView().findViewById<EditText>(R.id.etDialogComment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        requireView().findViewById<Button>(R.id.btnDialogComment).setOnClickListener {
            val text = requireView().findViewById<EditText>(R.id.etDialogComment).text.toString()
            // An empty field selects the removal wording, whatever setText chose. A non-empty
            // field keeps added (no comment was loaded) or changed (a comment was loaded).
            if (text.isEmpty()) toastMessageId = R.string.remove
            // Empty text is still sent, so clearing the field and confirming publishes an empty
            // comment rather than doing nothing.
            actionObservable.onNext(ChangeCommentAction(text))
            Toast.makeText(context, "${getString(R.string.comment)} ${getString(toastMessageId)}", Toast.LENGTH_LONG).show()
            dismiss()
        }
    }

    override fun layout(): Int = R.layout.dialog_comment

    override fun setText(text: String) {
        // A non-empty cached comment means an existing one is being edited, so the toast will say
        // changed instead of added. An empty one leaves the default.
        if (text.isNotEmpty()) toastMessageId = R.string.changed
        requireView().findViewById<EditText>(R.id.etDialogComment).setText(text)
    }
}
