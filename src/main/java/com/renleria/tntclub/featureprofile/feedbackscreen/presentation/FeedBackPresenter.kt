/*
 * Drives the feedback form by holding the chosen topic, the message, the email and the attachment
 * list, and re-evaluating the send button after each input change. Topics load on first attach,
 * and the attachment list is seeded only after they arrive. FeedBackMapper edits the files list in
 * place, and the view is handed that same list. On send, each attached file is uploaded, the
 * returned ids are joined, and they go to sendData together with the form fields and device
 * details. Failures from either stage go through handleError, which picks the error view by
 * whether any topics have loaded.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import android.net.Uri
import android.text.Editable

import com.renleria.tntclub.base.PhotoLoadingHandlerKt
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.common.validateEmail
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.FeedBackInteractor
import com.renleria.tntclub.domain.feedback.ImageIdsJoiner
import com.renleria.tntclub.domain.feedback.model.FeedBackData
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featuredialog.FeedBackResponseDialogModel
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter.AddFileModel
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter.FeedBackFile
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.SystemUtils
import com.renleria.tntclub.systemdata.VersionUtilsKt

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class FeedBackPresenter(
    private val interactor: FeedBackInteractor,
    val systemUtils: SystemUtils,
    val versionUtilsKt: VersionUtilsKt,
    val resourceUtils: ResourceUtils,
    val photoLoadingHandlerKt: PhotoLoadingHandlerKt,
    val mapper: FeedBackMapper
) :
    BasePresenterKt<FeedBackView>() {

    private val topics = arrayListOf<Topic>()
    private var topicId = ""
    private var message = ""
    private var email = ""
    /**
     * Begins with the AddFileModel entry while fewer than six entries exist; mapper.mapFiles and
     * onDeleteFileClicked keep that entry at index 0.
     */
    private val files = mutableListOf<PostType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTopics()
    }

    private fun loadTopics() {
        autoBind(interactor.fetchTopics()
            .subscribe({
                viewState.hideErrorView()
                topics.addAll(it)
                // Because files is still empty here, the mapper adds only the AddFileModel entry,
                // and Uri.EMPTY is never stored.
                viewState.showFiles(mapper.mapFiles(files, Uri.EMPTY))
            },
                { handleError(it) })
        )
    }

    fun onTopicChosen(id: String) {
        this.topicId = id
        // An id matching no loaded topic is still saved in topicId, but no label is shown.
        topics.firstOrNull { it.id == id }?.let {
            viewState.setTopic(it.topic)
        }
        checkBtn()
    }

    fun emailLostFocuse() {
        if (email.validateEmail()) {
            checkBtn()
        }
    }

    fun messageLostFocuse(message: Editable?) {
        // An empty message shows no error, while 1 to 29 characters do; a 12-character message,
        // for example, shows the error.
        if (message.toString().length < 30 && message.toString().isNotEmpty()) {
            viewState.showMessageError()
        }
        checkBtn()
    }

    fun addFileClicked() {
        viewState.openGallery()
    }

    /**
     * Before the topics came the screen can only offer to load them again; after, the failed send
     * is offered again.
     */
    private fun handleError(error: Throwable) {
        Timber.e(error)
        if (topics.isEmpty()) viewState.showTopicError() else viewState.showRequestError()
    }

    fun fileChosen(url: Uri?) {
        url?.let {
            // For example, AddFileModel plus four files makes five entries, and a fifth file makes
            // six, so the mapper drops the leading add entry and caps the list at five files.
            viewState.changeFiles(mapper.mapFiles(files, it))
        }
    }

    /**
     * Enables the button while the message has 30 or more characters, a topic is chosen and the
     * email is valid, and disables it again when any of them stops holding.
     */
    private fun checkBtn() {
        if (message.length >= 30 && topicId.isNotBlank() && email.validateEmail()) {
            viewState.enableBtn()
        } else {
            viewState.disableBtn()
        }
    }

    fun onDeleteFileClicked(uri: Uri) {
        val file = with(mapper){
            // Only FeedBackFile entries can match, so the AddFileModel entry is never removed
            // here.
            files.firstOrNull { it is FeedBackFile && it.uri == uri }
        }
        if (file != null) {
            files.remove(file)
        }
        // Deleting one of five files from a full list leaves four entries with a file first, so
        // the add entry returns to the front.
        if (files.size < 6 && files.first() !is AddFileModel) {
            files.add(0, AddFileModel)
        }
        viewState.changeFiles(files)
    }

    fun onSendClicked() {
        // Each attachment becomes one upload call, and a photo that yields no bytes is uploaded as
        // an empty array.
        val requests = files
            .filterIsInstance<FeedBackFile>()
            .map { interactor.uploadFile(photoLoadingHandlerKt.getPhotoByteArray(it.uri) ?: byteArrayOf()) }

        val response = interactor.run {
            if (requests.isEmpty()) {
                // With no attachments, an empty ids string goes straight to sendData and no upload
                // runs.
                Single.just("")
            } else {
                // merge emits upload results in the order they finish, and toList gathers them
                // into the single list that ImageIdsJoiner turns into the ids string.
                Observable.merge(requests)
                    .toList()
                    .map(ImageIdsJoiner(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }.flatMapCompletable { ids ->
            interactor.sendData(
                FeedBackData(
                    resourceUtils.getString(R.string.android),
                    systemUtils.getOperationSystemVersion(),
                    systemUtils.getDeviceModel(),
                    versionUtilsKt.getAppVersion,
                    message,
                    email,
                    topicId,
                    ids
                )
            )
        }.subscribe({
            viewState.hideErrorView()
            viewState.showSuccessDiaolog(
                FeedBackResponseDialogModel(
                    resourceUtils.getString(R.string.feed_back_success_title),
                    resourceUtils.getString(R.string.feed_back_success_message),
                    resourceUtils.getString(R.string.thanks)
                )
            )
        },
            { handleError(it) }
        )
        autoBind(response)
    }

    fun onEmailTextChanged(email: CharSequence?) {
        this.email = email.toString()
        checkBtn()
    }

    fun onTopicClicked() {
        viewState.showTopicsDialog(topics)
    }

    fun onMessageTextChanged(message: CharSequence?) {
        this.message = message.toString()
        checkBtn()
    }

    fun onRetryTopicsClicked() {
        loadTopics()
    }

    fun onGoBtnClicked() {
        // A valid email re-checks the button, a non-empty invalid one shows the error, and an
        // empty field does nothing.
        if (email.validateEmail()) {
            checkBtn()
        } else if(email.isNotEmpty()){
            viewState.showEmailError()
        }
    }
}
