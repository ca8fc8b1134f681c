package com.renleria.tntclub.screens.photo_editor

import com.renleria.tntclub.base.presenter.ActivityPresenter
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.screens.photo_editor.api.NoAuthException
import com.renleria.tntclub.screens.photo_editor.domain.PhotoEditorMainInteractor
import com.syneno.ResultModel
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Sends the edited photo of the editor, with its comment, to the contest's moderation and tells
 * the user how it went.
 */
class PhotoEditorPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val mainInteractor: PhotoEditorMainInteractor
) : ActivityPresenter<PhotoEditorView>() {

    /** A result without a photo sends nothing. A sent photo clears the editor. */
    fun sendPhoto(result: ResultModel) {
        val uri = result.uri ?: return
        compositeDisposable += Single.defer { mainInteractor.sendPhoto(uri, result.text) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.main)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    if (error is NoAuthException) view?.showDialogNeedReg()
                    else view?.showDialog(mainInteractor.simpleErrorDialogContent().first)
                },
                onSuccess = { (dialogContent, myCards) ->
                    result.clear?.invoke()
                    view?.showDialog(dialogContent)
                    myCards?.let { compositeDisposable += it.subscribe { menuItem -> view?.startMyCardsActivity(menuItem) } }
                }
            )
    }
}
