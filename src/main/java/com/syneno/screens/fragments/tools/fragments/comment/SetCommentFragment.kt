/*
 * A titled, page-style comment editor. Unlike CommentDialog, it has no confirm button; instead it
 * publishes a ChangeCommentAction on actionObservable for every change of the text, so the latest
 * action carries the current text. The presenter fills the field with the cached comment through
 * setText.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.text.TextWatcher
import com.syneno.core.tool_actions.ChangeCommentAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.screens.fragments.tools.fragments.Titled
import com.syneno.utils.showKeyBoard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SetCommentFragment : BaseFragment(), Titled, CommentView {

    @InjectPresenter
    lateinit var presenter: CommentPresenter

    @ProvidePresenter
    fun providePresenter(): CommentPresenter = scope.getInstance(CommentPresenter::class.java)

    /**
     * Must be assigned before the first text change, since the text listener reads it on every
     * change.
     */
    lateinit var actionObservable: ActionSubject

    override fun setText(text: String) {
        requireView().findViewById<EditText>(R.id.etDialogComment).setText(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the keyboard on the field as soon as the view exists; CommentDialog does this in
        // onResume instead.
        showKeyBoard(requireView().findViewById<EditText>(R.id.etDialogComment))

        requireView().findViewById<EditText>(R.id.etDialogComment).addTextChangedListener(TextWatcher { text -> actionObservable.onNext(ChangeCommentAction(text)) })
    }

    override fun layout(): Int = R.layout.fragment_comment

    override fun titleId(): Int = R.string.comment
}
