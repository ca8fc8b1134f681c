/*
 * Builds the hero list for the "ask" tab. loadData fetches heroes from the api worker and flattens
 * the returned list into single items. Each item becomes a clickable PostHero in the shared posts
 * list inherited from the base presenter. Once the stream completes, the whole list goes to the
 * view. Likes are not handled.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.models.PostHero
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable

/**
 * Презентер для вкладки "Задать вопрос"
 */
class MegafonAskPresenter(
        private val apiWorker: MegafonApiWorker
) : MegafonBasePresenter() {

    override fun bindLikeResult(post: MainFeedPost?) {
        // лайки здесь не обрабатываются
    }


    /**
     * The silent flag only suppresses the loading indicator; the list is cleared either way. The
     * subscription is dropped when the fragment view is destroyed, so later callbacks don't reach
     * a view that no longer exists.
     */
    override fun loadData(silent: Boolean) {
        apiWorker.heroes
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if (!silent) {
                        view.showLoading()
                    }
                    // Clearing at subscribe time makes every reload start empty. Heroes are then
                    // appended in api order, with a null id, name or avatar stored as an empty
                    // string.
                    posts.clear()
                }
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnComplete { -> view.hideLoading() }
                .subscribe(
                        { item ->
                            posts.add(
                                    PostHero(
                                            id = item.id ?: "",
                                            name = item.name ?: "",
                                            avatar = item.avatar ?: "",
                                            clickable = true
                                    )
                            )

                        },
                        { error ->
                            view.showError(error)
                        },
                        { ->
                            (view as MegafonView).replacePosts(posts)
                        }
                )
    }
}
