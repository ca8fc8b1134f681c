/*
 * Toggles a like with an optimistic update, and nothing runs until the caller subscribes. The
 * stream checks for a token and shows a sign-in dialog if there is none. It then flips the model
 * and animates the layout at once, and sends the request chosen by the model's like or dislike
 * method code. It then applies the server's count. On error it restores the earlier state and
 * shows a connection-error toast.
 */
package com.renleria.tntclub.screens.feed

import android.widget.Toast
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.likes.LikesRepository
import com.renleria.tntclub.domain.likes.models.LikeActionResponse
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.comments.repository.CommentsRepository
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.feed_repository.model.LikeableModel
import com.renleria.tntclub.screens.feed.views.LikeLayout
import com.renleria.tntclub.utils.TextUtils
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class FeedLikeHandler(private val registrationRepository: RegistrationRepository, private val feedRepository: FeedRepository, private val commentsRepository: CommentsRepository, private val likesRepository: LikesRepository) {

    /**
     * Must be assigned before a subscription runs without a token, or the lateinit access throws.
     */
    lateinit var dialogUtils: DialogUtils

    fun handleClick(layout: LikeLayout, model: LikeableModel): Observable<LikeActionResponse> {

        // Taken from the layout's current state, so a liked view produces an unlike, and read
        // before any change so the rollback can use it.
        val isLikeAction = !layout.isLiked()
        val prevLikeCount = model.likeCount

        return Observable.just(isLikeAction)
                .filter({
                    val hasToken = registrationRepository.hasToken()
                    if (!hasToken) {
                        dialogUtils.showNoAuthDialog(layout.context)
                    }
                    // Returning false ends the stream empty, so no request, count change or error
                    // follows.
                    hasToken
                })
                .doOnNext({ isLikeActionTmp ->
                    model.setLiked(isLikeAction)
                    if (isLikeActionTmp)
                        // Example: 10 likes show as 11 before the server replies.
                        model.likeCount = model.likeCount + 1
                    else
                        model.likeCount = model.likeCount - 1
                    layout.animateLike(isLikeActionTmp, model.likeCount)
                })
                .map { likeAction -> if (likeAction) model.likeMethod else model.dislikeMethod }
                .flatMap { method ->
                    // 0/1: post, 2/3: comment, 4/5: other likeable content (like / unlike)
                    when (method) {
                        0 -> feedRepository.likePost(model.id)
                        1 -> feedRepository.unlikePost(model.id)
                        2 -> commentsRepository.likeComment(model.id)
                        3 -> commentsRepository.unlikeComment(model.id)
                        4 -> likesRepository.like(model.id)
                        5 -> likesRepository.unlike(model.id)
                        else -> null
                    }
                }
                .doOnNext {
                    // The server's count replaces the optimistic guess, so 11 becomes 12 if
                    // someone else liked the item meanwhile.
                    model.likeCount = it.count
                    layout.setLike(isLikeAction, it.count)
                }
                .doOnError {
                    // Rollback uses the values captured before the optimistic update, so the count
                    // returns to prevLikeCount instead of being decremented again.
                    val reverseLike = !isLikeAction
                    model.setLiked(reverseLike)
                    model.likeCount = prevLikeCount
                    layout.setLike(reverseLike, prevLikeCount)
                    val message = TextUtils.getConnectionError(it, true)
                    Toast.makeText(layout.context, message, Toast.LENGTH_SHORT).show()
                }
    }
}
