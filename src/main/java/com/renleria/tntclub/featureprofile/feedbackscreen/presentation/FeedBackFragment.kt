/*
 * Implements the feedback screen as a Moxy view that forwards every user action to
 * FeedBackPresenter and lets the presenter drive the UI back through FeedBackView callbacks.
 * Typing, focus loss and the keyboard Done action on the message and email fields are reported to
 * the presenter, which answers with field errors and by enabling or disabling the send button. The
 * topic picker is shown as a child dialog under the tag "ProfileBottomSheetDialog", and the chosen
 * topic returns through presenter::onTopicChosen. After a successful send, the response dialog
 * reports back through invoke, which closes the dialog and finishes the activity.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renleria.tntclub.base.PhotoLoadingHandlerKt
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.common.addTextChangedListener
import com.renleria.tntclub.common.ui.TntDefaultButton
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featuredialog.FeedBackResponseDialogModel
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter.FilesAdapter
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackDialog
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallback
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel
import com.renleria.tntclub.navigation.dialog.openDialog
import kotlinx.android.synthetic.main.feed_back_fragment.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FeedBackFragment : BaseFragmentKt(),
    FeedBackView, TntDialogCallback {

    override val layoutId: Int
        get() = R.layout.feed_back_fragment
    override val hasLoadingView: Boolean = false

    lateinit var photoLoadingHandlerKt: PhotoLoadingHandlerKt

    lateinit var tntDialogNavigator: TntDialogNavigator

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: FeedBackPresenter

    override val fragmentTag: String = FeedBackFragment::class.java.name


    /**
     * Built lazily on first use, after the presenter has been injected, because the adapter takes
     * the presenter's add-file and delete-file methods as its click callbacks.
     */
    private val adapter: FilesAdapter by lazy {
        FilesAdapter(presenter::addFileClicked, presenter::onDeleteFileClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar becomes the support action bar only when the host is an AppCompatActivity;
        // the navigation icon and back handling below are set in every case.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(feedBackToolbar)
        }

        feedBackToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        feedBackToolbar.setNavigationOnClickListener { activity?.finish() }

        feedBackTopic.setOnClickListener { presenter.onTopicClicked() }

        feedBackMessageEdText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) presenter.messageLostFocuse(feedBackMessageEdText.text)
        }
        // Clearing the error on every change hides a shown error as soon as the user edits, and
        // the presenter can set it again through showMessageError.
        feedBackMessageEdText.addTextChangedListener {
            presenter.onMessageTextChanged(it)
            feedBackMessageInLay.error = ""
        }
        feedBackEmailEdText.addTextChangedListener {
            presenter.onEmailTextChanged(it)
            feedBackEmailInL.error = ""
        }
        feedBackEmailEdText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) presenter.emailLostFocuse()
        }
        // Done on the email field acts like pressing send, and returning false still lets the
        // system run its default handling for the action.
        feedBackEmailEdText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) presenter.onGoBtnClicked()

            return@OnEditorActionListener false
        })
        // Reattach the listener to a topics dialog restored after recreation
        val topicsDialog = childFragmentManager.findFragmentByTag("ProfileBottomSheetDialog") as? FeedBackDialog?
        topicsDialog?.topicListener = presenter::onTopicChosen
    }

    override fun setTopic(topic: String) {
        feedBackTopic.text = topic
        feedBackTopic.typeface = Typeface.DEFAULT_BOLD
        feedBackTopic.setTextColor(ContextCompat.getColor(requireContext(), R.color.profile_data_desc))
    }

    /**
     * The adapter is attached on each call, and add appends the given files, unlike changeFiles,
     * which replaces the whole list.
     */
    override fun showFiles(files: List<PostType>) {
        filesList.adapter = adapter
        adapter.add(files)

    }

    /**
     * After a send failure, the error view's reload button repeats the send instead of reloading
     * the screen.
     */
    override fun showRequestError() {
        showError(ErrorViewState.FromRes.Server)
        errorView?.onReloadListener = { presenter.onSendClicked() }
    }

    override fun showSuccessDiaolog(model: FeedBackResponseDialogModel) {

        openDialog(tntDialogNavigator, this, fragmentTag, model)

    }

    /**
     * The send click listener is attached only here, so tapping the button calls onSendClicked
     * only after the presenter has enabled it at least once.
     */
    override fun enableBtn() {
        feedBackSendBtn.setState(TntDefaultButton.State.ENABLED)
        feedBackSendBtn.setOnClickListener { presenter.onSendClicked() }
    }

    override fun disableBtn() {
        feedBackSendBtn.setState(TntDefaultButton.State.DISABLED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 998 is handled: the Uri from the result intent goes
        // to the presenter, and a result with no intent is ignored.
        if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
            data?.let { presenter.fileChosen(it.data) }
        }
    }

    /**
     * Closes the dialog registered under fragmentTag, then finishes the activity, which leaves the
     * feedback screen.
     */
    override fun closeDialog() {

        tntDialogNavigator.closeDialog(childFragmentManager, fragmentTag)
        activity?.finish()
    }

    override fun showTopicError() {
        showError(ErrorViewState.FromRes.Server)
        errorView?.onReloadListener = { presenter.onRetryTopicsClicked() }
    }

    /**
     * The tag passed to show must match the lookup in onViewCreated, or a dialog restored after
     * recreation would lose its topic listener.
     */
    override fun showTopicsDialog(topics: List<Topic>) {
        val topicsDialog = FeedBackDialog.init(topics)
        topicsDialog.topicListener = presenter::onTopicChosen
        topicsDialog.show(childFragmentManager, "ProfileBottomSheetDialog")

    }


    override fun changeFiles(files: List<PostType>) {
        adapter.replaceAll(files)
    }

    override fun openGallery() {
        photoLoadingHandlerKt.launchGallery(this)
    }

    override fun showMessageError() {
        feedBackMessageInLay.error = resources.getString(R.string.feed_back_error)
    }

    override fun showEmailError() {
        feedBackEmailInL.error = resources.getString(R.string.all_error_not_email)
    }

    /**
     * Only FeedBackResponseDialogModel is handled, and closing goes through the presenter's
     * viewState instead of calling closeDialog directly; any other model is ignored.
     */
    override fun invoke(key: String?, model: TntDialogCallbackModel) {
        when (model) {
            is FeedBackResponseDialogModel -> presenter.viewState.closeDialog()
        }
    }


}
