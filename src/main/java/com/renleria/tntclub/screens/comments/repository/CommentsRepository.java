/*
 * Wraps CommentsApiWorker calls for adding, editing, deleting, liking, reporting and loading
 * comments, and passes a list of FeedCommentModel objects to and from CommentsPersistWorker. The
 * mutating calls subscribe on the IO scheduler, and all of them except reportComment deliver on
 * the Android main thread. The three paged loaders apply no schedulers. Instead they copy the
 * separate likes list of each GetCommentsResponse onto its comments before emitting it. One
 * instance is shared, so every caller goes through the same pair of workers.
 */
package com.renleria.tntclub.screens.comments.repository;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.screens.comments.repository.api.CommentsApiWorker;
import com.renleria.tntclub.screens.comments.repository.model.AddCommentResponse;
import com.renleria.tntclub.screens.comments.repository.model.CommentLikeInfo;
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.comments.repository.model.GetCommentsResponse;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;
import com.renleria.tntclub.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommentsRepository 
{

    private final CommentsApiWorker commentsApiWorker;
    private final CommentsPersistWorker persistWorker;

    /**
     * subscribeOn moves the request off the caller's thread, and observeOn posts the response back
     * to the main thread for UI code.
     */
    public final Observable<AddCommentResponse> addComment(String uuid, String postId, String answeredCommentId, String text) {

        return commentsApiWorker.addComment(uuid, postId, answeredCommentId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<AddCommentResponse> deleteComment(String postId, String commentId) {

        return commentsApiWorker.deleteComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<AddCommentResponse> editComment(String postId, String commentId, String answeredCommentId, String text) {

        return commentsApiWorker.editComment(postId, commentId, answeredCommentId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Emits the same GetCommentsResponse as the mapped stream below.
     */
    public final Observable<GetCommentsResponse> getCommentInverseSync(String postId, String lastCommentId) {

        // No subscribeOn or observeOn is added here, so the request and the like merge run on
        // whatever threads the worker's stream or the caller sets.
        Observable<GetCommentsResponse> commentsLoadSingle = commentsApiWorker.getCommentInverse(postId, lastCommentId);

        // copy like info onto the matching comments
        return commentsLoadSingle.map(getCommentsResponse -> {
            // A response without likes passes through unchanged. Otherwise each comment is updated
            // in place, so the object emitted is the one received.
            if (getCommentsResponse.getLikes() != null) {
                for (CommentResponse comment : getCommentsResponse.getComments()) {
                    for (CommentLikeInfo likeResponse : getCommentsResponse.getLikes()) {

                        // Example: comments "a" and "b" with one like entry for "b" (count 3,
                        // liked true) leave "a" untouched and set "b" to count 3 and liked.
                        if (ObjectUtils.equals(comment.getId(), likeResponse.getCommentId())) {
                            comment.setLikeCount(likeResponse.getCount());
                            comment.setLiked(likeResponse.isLiked());
                            // Stopping at the first matching entry means a later duplicate like
                            // entry for the same comment is ignored.
                            break;
                        }
                    }
                }
            }
            return getCommentsResponse;
        });
    }

    public final Observable<GetCommentsResponse> getCommentsForCommentSync(String postId, String commentId) {

        Observable<GetCommentsResponse> commentsLoadSingle = commentsApiWorker.getCommentsForComment(postId, commentId);

        // copy like info onto the matching comments
        return commentsLoadSingle.map(getCommentsResponse -> {
            // This is the same merge as in getCommentInverseSync: a comment with no matching like
            // entry keeps whatever like values it already had.
            if (getCommentsResponse.getLikes() != null) {
                for (CommentResponse comment : getCommentsResponse.getComments()) {
                    for (CommentLikeInfo likeResponse : getCommentsResponse.getLikes()) {

                        if (ObjectUtils.equals(comment.getId(), likeResponse.getCommentId())) {
                            comment.setLikeCount(likeResponse.getCount());
                            comment.setLiked(likeResponse.isLiked());
                            break;
                        }
                    }
                }
            }
            return getCommentsResponse;
        });
    }



    public final Observable<GetCommentsResponse> getCommentsSync(String postId, String lastCommentId) {

        // Loads a page by lastCommentId and merges likes the same way, with one comparison for
        // each pair of comment and like entry.
        Observable<GetCommentsResponse> commentsLoadSingle = commentsApiWorker.getComments(postId, lastCommentId);

        // copy like info onto the matching comments
        return commentsLoadSingle.map(getCommentsResponse -> {
            if (getCommentsResponse.getLikes() != null) {
                for (CommentResponse comment : getCommentsResponse.getComments()) {
                    for (CommentLikeInfo likeResponse : getCommentsResponse.getLikes()) {

                        if (ObjectUtils.equals(comment.getId(), likeResponse.getCommentId())) {
                            comment.setLikeCount(likeResponse.getCount());
                            comment.setLiked(likeResponse.isLiked());
                            break;
                        }
                    }
                }
            }
            return getCommentsResponse;
        });
    }


    public final Observable<LikeActionResponse> likeComment(String commentId) {

        return commentsApiWorker.likeComment(commentId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No observeOn is added, so completion or error arrives on whatever thread the Completable
     * signals from, and callers that update views must switch threads themselves.
     */
    public final Completable reportComment(String commentId) {

        return commentsApiWorker.reportComment(commentId)
                .subscribeOn(Schedulers.io());
    }

    public final Observable<LikeActionResponse> unlikeComment(String commentId) {

        return commentsApiWorker.unlikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This package-private constructor is called by CommentsRepository__Factory, which passes both
     * workers resolved from the root scope.
     */
    @Inject
    CommentsRepository(CommentsApiWorker commentsApiWorker, CommentsPersistWorker persistWorker) {
        this.commentsApiWorker = commentsApiWorker;
        this.persistWorker = persistWorker;
    }

    /**
     * Returns whatever persistWorker holds, with no copying here, and putCommentModels stores
     * through the same worker.
     */
    public ArrayList<FeedCommentModel> getCommentModels() {
        return this.persistWorker.getCommentModels();
    }

    /**
     * Passes the ids straight to the worker with no schedulers and no merging, and the likes come
     * back inside a GetCommentsResponse.
     */
    public final Observable<GetCommentsResponse> getCommentsLikesSync(String[] commentsIds) {

        return this.commentsApiWorker.getCommentsLikes(commentsIds);
    }

    public final void putCommentModels(ArrayList<FeedCommentModel> commentModels) {
        persistWorker.putCommentModels(commentModels);
    }
}
