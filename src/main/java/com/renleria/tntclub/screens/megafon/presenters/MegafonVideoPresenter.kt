/*
 * Builds the main video screen as category blocks, each holding its mapped video items; only a
 * reality block is built here, from the response's realities. loadData clears posts on
 * subscription. Its doOnSuccess steps run in the order declared: first hiding the spinner, then
 * filling posts. Only after that does the subscribe callback push posts to the view.
 * bindLikeResult looks inside each category's videos to update like state.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.mappers.MegafonVideoMapper
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.megafon.models.PostVideoCategory
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable

class MegafonVideoPresenter(private val apiWorker: MegafonApiWorker) :
        MegafonBasePresenter() {


    /**
     * Flattens every category into its video items, then copies the like count and liked flag onto
     * those whose API id equals the post's id. A null post does nothing.
     */
    override fun bindLikeResult(post: MainFeedPost?) {
        if (post != null) {
            Observable.fromIterable(posts)
                    .filter{it is PostVideoCategory}
                    .cast(PostVideoCategory::class.java)
                    .flatMap { Observable.fromIterable(it.videos) }
                    .map { it.intentModel }
                    .filter { it.apiModel.id == post.id }
                    .subscribe {
                        it.likeCount = post.likeCount
                        it.isLiked = post.isLiked
                    }
        }
    }

    override fun loadData(silent: Boolean) {
        apiWorker.getVideo()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if(!silent){
                        view.showLoading()
                    }
                    posts.clear()
                }
                .doOnError { it.printStackTrace() }
                .doOnSuccess { view.hideLoading() }
                .doOnSuccess { response ->
                    val reality = response.realities
                    // The block is added only when realities exist with at least one video;
                    // otherwise the view gets an empty list.
                    if (reality?.videos != null && reality.videos.isNotEmpty()) {
                        val items = arrayListOf<PostVideoItem>()
                        reality.videos.forEach { item ->
                            items.add(
                                    MegafonVideoMapper.mapToVideoPost(
                                            item,
                                            reality.likes ?: emptyList(),
                                            reality.comments ?: emptyList()
                                    )
                            )
                        }
                        posts.add(PostVideoCategory("Реалити", CategoryType.REALITY, items))
                    }
                }
                .subscribe({ replacePostsView(this) }, { handleError(this, it) })
    }

    companion object {

        private fun replacePostsView(presenter: MegafonVideoPresenter) {
            (presenter.view as MegafonView).apply {
                this.replacePosts(presenter.posts)
            }
        }


        /**
         * Only the view is notified here, because doOnError has already printed the trace.
         */
        private fun handleError(presenter: MegafonVideoPresenter, e: Throwable) {
            presenter.view.showError(e)
        }

    }

}
