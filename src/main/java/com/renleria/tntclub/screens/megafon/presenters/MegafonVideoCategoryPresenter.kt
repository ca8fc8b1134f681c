/*
 * Loads the videos of one category, concerts or realities, and keeps the like state of the loaded
 * items in step with a post returned from elsewhere. loadData picks the API call from type and
 * binds it to the fragment lifecycle until the view is destroyed. On subscription it clears posts.
 * On success the companion helpers map each video, together with the response's likes and
 * comments, into posts and hand the whole list to the view. type must be assigned before loadData
 * is called.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoCategoryResponse
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.mappers.MegafonVideoMapper
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable

class MegafonVideoCategoryPresenter(private val apiWorker: MegafonApiWorker) : MegafonBasePresenter() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before loadData.
     */
    lateinit var type: CategoryType

    /**
     * Matches video items by the wrapped API model's id and copies the like count and liked flag
     * onto them. For each match it also resets the navigator's stored post extra. A null post does
     * nothing.
     */
    override fun bindLikeResult(post: MainFeedPost?) {
        if (post != null) {
            Observable.fromIterable(posts)
                    .filter { it is PostVideoItem }
                    .cast(PostVideoItem::class.java)
                    .map { it.intentModel }
                    .filter { it.apiModel.id == post.id }
                    .subscribe {
                        it.likeCount = post.likeCount
                        it.isLiked = post.isLiked
                        FeedNavigator.setMainFeedPostExtra(null)
                    }
        }
    }

    override fun loadData(silent: Boolean) {
        // Both branches yield the same single-result stream type, so the lifecycle binding and the
        // callbacks below are shared by both categories.
        when (type) {
            CategoryType.CONCERT -> apiWorker.getConcerts()
            CategoryType.REALITY -> apiWorker.getRealities()
        }
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if(!silent){
                        view.showLoading()
                    }
                    // Clearing at subscription makes a reload replace the list rather than append
                    // to it; silent only skips the spinner.
                    posts.clear()
                }
                .doOnSuccess { hideLoadingView(this) }
                .subscribe({ handleVideos(this, it) }, { handleError(this, it) })
    }

    companion object {

        private fun handleVideos(presenter: MegafonVideoCategoryPresenter,
                                 response: MegafonVideoCategoryResponse) {
            // A null video list adds nothing, and the view still receives the emptied list. Null
            // likes or comments are passed as empty lists.
            response.videos?.forEach {
                presenter.posts.add(
                        MegafonVideoMapper.mapToVideoPost(
                                it,
                                response.likes ?: emptyList(),
                                response.comments ?: emptyList()
                        )
                )
            }
            (presenter.view as MegafonView).apply {
                this.replacePosts(presenter.posts)
            }
        }

        private fun handleError(presenter: MegafonVideoCategoryPresenter, e: Throwable) {
            e.printStackTrace()
            presenter.view.showError(e)
        }

        private fun hideLoadingView(presenter: MegafonVideoCategoryPresenter) {
            presenter.view.hideLoading()
        }
    }
}
