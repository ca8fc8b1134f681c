/*
 * Loads the landing screen from apiWorker, turns the response into a list of posts and hands it to
 * the view, tied to the fragment until its view is destroyed. On subscription the shared posts
 * list is cleared, and the spinner shows unless this is a refresh. A header post goes in first
 * when the response has a non-empty image id. Then each button with a non-empty type becomes a
 * main item. On completion the spinner is hidden and the whole list replaces the view's posts.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.api.models.MegafonLandingResponse
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.models.PostHeader
import com.renleria.tntclub.screens.megafon.models.PostMainItem
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable

class MegafonLandingPresenter(private val apiWorker: MegafonApiWorker) : MegafonBasePresenter() {

    override fun loadData(isRefresh: Boolean) {
        apiWorker.landing
                .compose<MegafonLandingResponse>(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if (!isRefresh) {
                        view.showLoading()
                    }
                    posts.clear()
                }
                .doOnError { it.printStackTrace() }
                .doOnSuccess { megafonLandingResult ->
                    val imageId: String = megafonLandingResult.header?.imageId ?: ""
                    // A missing header or blank image id adds no header, so the list starts
                    // directly with the button items.
                    if (imageId.isNotEmpty()) {
                        posts.add(PostHeader(imageId, 2f))
                    }
                }
                .flatMapObservable {
                    // Null buttons become an empty stream, which still completes, so the view
                    // receives just the header, or an empty list.
                    Observable.fromIterable(it.buttons ?: listOf())
                }
                .doOnComplete { view.hideLoading() }
                .filter { !it.type.isNullOrEmpty() }
                .subscribe({
                    posts.add(PostMainItem(it.type ?: "", it.iconId, it.title ?: "", it.description ?: ""))
                }, {
                    view.showError(it)
                }, {
                    // The view receives the list only once, after every button has been added,
                    // rather than once per item.
                    view.replacePosts(posts)
                })
    }


    override fun bindLikeResult(post: MainFeedPost?) {
    }

}
