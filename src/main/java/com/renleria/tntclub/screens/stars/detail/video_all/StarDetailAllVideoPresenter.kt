package com.renleria.tntclub.screens.stars.detail.video_all

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Loads a star's videos page by page; an empty page ends the list.
 */
open class StarDetailAllVideoPresenter(private val starsRepository: StarsRepository) : FragmentPresenter<StarDetailAllVideoView>() {

    private var page = 0
    private var isLastPage = false
    private var loading: Disposable? = null

    /** Asks the next page unless one is loading or the list has ended. */
    fun loadNext(personId: Long) {
        if (isLastPage || loading?.isDisposed == false) return
        val first = page == 0
        loading = starsRepository.loadVideos(personId, page)
            .doOnSubscribe { if (first) view.showLoading() }
            .doFinally { if (first) view.hideLoading() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    if (first) view.showError(it)
                },
                onSuccess = {
                    page++
                    isLastPage = it.isEmpty()
                    view.addVideos(it.toList())
                })
        compositeDisposable.add(loading!!)
    }
}
