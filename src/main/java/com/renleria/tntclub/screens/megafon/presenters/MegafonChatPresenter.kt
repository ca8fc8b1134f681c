/*
 * Builds the "chat with question" tab. loadData fetches the questionnaire response and fills the
 * shared posts list in a fixed order: up to two headers, one "ask" button, then a video post per
 * video. It then hands the list to the view. bindLikeResult later patches like data for a post
 * edited elsewhere into the matching video item.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.mappers.MegafonVideoMapper
import com.renleria.tntclub.screens.megafon.models.PostButton
import com.renleria.tntclub.screens.megafon.models.PostSecondHeader
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable

/**
 * Презентер для вкладки "Чат с вопросом"
 */
class MegafonChatPresenter(
        private val apiWorker: MegafonApiWorker
) : MegafonBasePresenter() {

    /**
     * Walks the current posts synchronously and keeps only PostVideoItem entries whose intent
     * model's api id equals the passed post's id. It copies that post's like count and liked flag
     * into each match, then clears the extra stored in FeedNavigator. If nothing matches, the
     * extra is left as it is. A null post does nothing.
     */
    override fun bindLikeResult(post: MainFeedPost?) {
        post?.let {
            Observable.fromIterable(posts)
                    .filter { it is PostVideoItem }
                    .cast(PostVideoItem::class.java)
                    .map { it.intentModel }
                    .filter { it.apiModel.id == post.id }
                    .subscribe { model ->
                        model.likeCount = post.likeCount
                        // The model is updated in place, so the list already held by the view sees
                        // the new values without a replace call.
                        model.isLiked = post.isLiked
                        // сбрасываем переданный пост
                        FeedNavigator.setMainFeedPostExtra(null)
                    }
        }
    }

    /**
     * The silent flag only hides the loading indicator. The subscription ends when the fragment
     * view is destroyed.
     */
    override fun loadData(silent: Boolean) {
        apiWorker.questionare
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if (!silent) {
                        view.showLoading()
                    }
                    // The doOnSuccess steps below run in declaration order, which fixes the list
                    // layout. For example, a response with both headers and three videos gives six
                    // posts: header, header, button, video, video, video. A null header is
                    // skipped, and a null likes or comments list is mapped as empty.
                    posts.clear()
                }
                // заполняем первый header
                .doOnSuccess { response ->
                    response.firstHeader?.let { header ->
                        posts.add(
                                PostSecondHeader(
                                        header.imageId ?: "",
                                        header.title ?: "",
                                        header.description ?: ""
                                )
                        )
                    }
                }
                // заполняем header с вторым header
                .doOnSuccess { response ->
                    response.secondHeader?.let { header ->
                        posts.add(
                                PostSecondHeader(
                                        imageId = header.imageId ?: "",
                                        title = header.title ?: "",
                                        description = header.description ?: ""
                                )
                        )
                    }
                }
                // Добавляем кнопку "Задать вопрос"
                .doOnSuccess { posts.add(PostButton()) }
                // Загружаем видосики
                .doOnSuccess { response ->
                    response.videos?.forEach { video ->
                        posts.add(
                                MegafonVideoMapper.mapToVideoPost(
                                        apiItem = video,
                                        list = response.likes ?: emptyList(),
                                        list1 = response.comments ?: emptyList()
                                )
                        )
                    }
                    (view as MegafonView).replacePosts(posts)
                }
                .subscribe(
                        {
                            // By this point the last doOnSuccess has already pushed the full list
                            // to the view, so only the indicator remains to be hidden.
                            view.hideLoading()
                        },
                        { error ->
                            view.showError(error)
                        }
                )
    }
}
