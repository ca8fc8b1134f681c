/*
 * Wraps each CommentsApi call. Each method reads the getDSession value and the token from
 * RegistrationRepository when the method is called, not when the returned stream is subscribed, so
 * an Observable kept and subscribed later carries the values from its creation. The JSON media
 * type goes in one or two header arguments ahead of the caller's ids and text.
 */
package com.renleria.tntclub.screens.comments.repository.api;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.comments.repository.model.AddCommentResponse;
import com.renleria.tntclub.screens.comments.repository.model.GetCommentsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Fills in the Accept and Content-Type values, and the session and token from
 * RegistrationRepository, so callers pass only ids and text.
 */
public class CommentsApiWorker {

    /**
     * Comments per page when paging down from a comment.
     */
    private static final int INVERSE_PAGE_SIZE = 10;

    /**
     * This value is passed once to the calls with a single type header, such as add, edit, like
     * and report. It is passed twice to those with two, such as delete, unlike and the comment
     * loads.
     */
    private static final String JSON = "application/json";

    private final CommentsApi commentsApi;
    private final RegistrationRepository registrationRepository;

    CommentsApiWorker(CommentsApi commentsApi, RegistrationRepository registrationRepository) {
        this.commentsApi = commentsApi;
        this.registrationRepository = registrationRepository;
    }

    public final Observable<AddCommentResponse> addComment(String uuid, String postId, String answeredCommentId, String text) {
        return commentsApi.addComment(JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                uuid, postId, answeredCommentId, text);
    }

    /**
     * Takes the same argument order as addComment, with commentId in place of uuid to name the
     * comment being changed.
     */
    public final Observable<AddCommentResponse> editComment(String postId, String commentId, String answeredCommentId, String text) {
        return commentsApi.editComment(JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                postId, commentId, answeredCommentId, text);
    }

    public final Observable<AddCommentResponse> deleteComment(String postId, String commentId) {
        return commentsApi.deleteComment(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                postId, commentId);
    }

    /**
     * The newest page, or the page before lastCommentId.
     */
    public final Observable<GetCommentsResponse> getComments(String postId, String lastCommentId) {
        return commentsApi.getComments(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                postId, lastCommentId);
    }

    /**
     * The page after lastCommentId.
     */
    public final Observable<GetCommentsResponse> getCommentInverse(String postId, String lastCommentId) {
        // Only the inverse call sends a page size, fixed at INVERSE_PAGE_SIZE (10); the other list
        // calls send none from here.
        return commentsApi.getCommentInverse(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                postId, lastCommentId, INVERSE_PAGE_SIZE);
    }

    /**
     * The comments up to and with commentId.
     */
    public final Observable<GetCommentsResponse> getCommentsForComment(String postId, String commentId) {
        return commentsApi.getCommentsForFocus(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                postId, commentId);
    }

    /**
     * The ids array is passed as is, so the likes of all listed comments are asked for in one
     * request.
     */
    public final Observable<GetCommentsResponse> getCommentsLikes(String[] commentIds) {
        return commentsApi.getCommentsLikes(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(),
                commentIds);
    }

    public final Observable<LikeActionResponse> likeComment(String commentId) {
        return commentsApi.likeComment(JSON, registrationRepository.getDSession(), registrationRepository.getToken(), commentId);
    }

    /**
     * Unlike likeComment, this call passes two JSON header values.
     */
    public final Observable<LikeActionResponse> unlikeComment(String commentId) {
        return commentsApi.unlikeComment(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(), commentId);
    }

    /**
     * Returns a Completable, so callers learn only of success or failure, with no body.
     */
    public final Completable reportComment(String commentId) {
        return commentsApi.reportComment(JSON, registrationRepository.getDSession(), registrationRepository.getToken(), commentId);
    }
}
