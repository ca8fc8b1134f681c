/*
 * Loads one star for the attached view and, after a successful load, reloads the star's feed
 * through a second FeedPresenter aimed at that star's feed path. The fragment calls
 * attachFeedPresenter before load, because onSuccess reads the lateinit feedPresenter.
 */
package com.renleria.tntclub.screens.stars.detail

import android.os.Bundle

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.feed.FeedPresenter
import com.renleria.tntclub.screens.feed.FeedView
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Loads a star's page, and runs the star's feed through a feed presenter of its own.
 */
class StarDetailPresenter(
    private val starsRepository: StarsRepository,
    private val configRepository: ConfigRepository
) : FragmentPresenter<StarDetailView>() {

    lateinit var feedPresenter: FeedPresenter
        private set

    /** Must run, after the view is attached, before the feed calls. */
    fun attachFeedPresenter(starId: Long, feedView: FeedView, bundle: Bundle?) {
        // Each call builds a fresh feed presenter for the given star's path, attached to the given
        // view.
        feedPresenter = FeedPresenter("api/mobile/feed/person/$starId", null)
        feedPresenter.attachView(feedView)
        feedPresenter.onRestoreState(bundle)
    }

    fun load(starId: Long) {
        // The request joins compositeDisposable; loading shows on subscribe, and on error it is
        // hidden before the error is passed on.
        compositeDisposable.add(starsRepository.loadStar(starId)
            .doOnSubscribe { view.showLoading() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    view.hideLoading()
                    view.showError(it)
                },
                onSuccess = {
                    view.showStarDetailInfo(it)
                    feedPresenter.reloadData()
                }
            ))
    }

    override fun detachView() {
        // isInitialized covers a view detached before the feed was attached, where reading the
        // lateinit property would throw.
        if (::feedPresenter.isInitialized) feedPresenter.detachView()
        super.detachView()
    }
}
