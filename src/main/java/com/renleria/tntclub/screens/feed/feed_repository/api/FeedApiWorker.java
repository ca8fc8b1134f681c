/*
 * Wraps FeedApi so callers pass only ids and values, while this class fills in the
 * "application/json" headers, the d-session value and the Authorization token. Each method reads
 * the session and the token from RegistrationRepository when it is invoked, not when the returned
 * stream is subscribed. An Observable that is kept and subscribed again later therefore sends the
 * values that were current when it was built. Results come straight from Retrofit with no caching,
 * retry or thread switching, so the subscriber chooses the schedulers.
 */
package com.renleria.tntclub.screens.feed.feed_repository.api;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.GetVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizAnswerResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizDetailResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercentRequest;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingsPercentResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no state beyond its two collaborators, so one instance can serve any number of concurrent
 * requests.
 */
public class FeedApiWorker {

    private final FeedApi feedApi;
    private final RegistrationRepository registrationRepository;

    /**
     * Package-private, so outside this package an instance is obtained through
     * FeedApiWorker__Factory and the Toothpick scope.
     */
    FeedApiWorker(FeedApi feedApi, RegistrationRepository registrationRepository) {
        this.feedApi = feedApi;
        this.registrationRepository = registrationRepository;
    }

    public final Observable<DoVotingResponse> doVoting(long votingId, long votingOptionId) {
        return feedApi.doVoting("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                votingId,
                votingOptionId
        );
    }

    /**
     * Same arguments as doVoting, but it goes to the quiz voting endpoint and yields a
     * DoVotingQuizResponse.
     */
    public final Observable<DoVotingQuizResponse> doVotingQuiz(long votingId, long votingOptionId) {
        return feedApi.doQuizVoting("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                votingId,
                votingOptionId
        );
    }

    /**
     * Sends "application/json" as both Accept and Content-Type and adds the session, but no token,
     * which matches the FeedApi signature.
     */
    public final Observable<MainFeedAttachment[]> getAdditionalAttachments(String postId) {
        return feedApi.getAdditionalAttachments("application/json",
                "application/json",
                registrationRepository.getDSession(),
                postId
        );
    }

    /**
     * The argument order differs from FeedApi.getMainFeed, which takes the URL first and dateTo
     * last. A null dateTo is left out of the query by Retrofit, so a request for the first page
     * simply sends count.
     */
    public final Observable<MainFeedResponse> getMainFeed(Long dateTo, int count, String url) {
        return feedApi.getMainFeed(url,
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                count,
                dateTo
        );
    }

    /**
     * The ids array is handed on unchanged as the request body.
     */
    public final Observable<MainFeedResponse> getPostsLikes(String[] ids) {
        return feedApi.getPostsLikes("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                ids);
    }

    public final Observable<MainFeedQuizDetailResponse> getQuizDetail(long quizId) {
        return feedApi.getQuizDetail("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                quizId
        );
    }

    public final Observable<GetVotingResponse> getVoting(long votingId) {
        return feedApi.getVoting("application/json",
                "application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                votingId
        );
    }

    /**
     * Wraps the id list in a VotingPercentRequest so it is sent as the body of a single batch
     * request.
     */
    public final Observable<VotingsPercentResponse> getVotings(List<Long> votingIds) {
        return feedApi.getVotings("application/json",
                "application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                new VotingPercentRequest(votingIds)
        );
    }

    /**
     * The id is sent as a form field; unlikePost sends it as a query parameter instead.
     */
    public final Observable<LikeActionResponse> likePost(String id) {
        return feedApi.likePost("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                id
        );
    }

    public final Observable<MainFeedQuizAnswerResponse> sendQuizAnswer(long quizId, long questionId, long answerId) {
        return feedApi.sendQuizAnswer("application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                quizId,
                questionId,
                answerId
        );
    }

    /**
     * Unlike likePost, this passes an explicit Content-Type header as well, because the FeedApi
     * DELETE method declares one.
     */
    public final Observable<LikeActionResponse> unlikePost(String id) {
        return feedApi.unlikePost("application/json",
                "application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken(),
                id
        );
    }

    /**
     * Passes the id straight through; no session or token is added for this call.
     */
    public final Observable<MainFeedResponse> fetchFeedPost(String id) {
        return feedApi.fetchMainFeedPost(id);
    }

    /**
     * Passes the given URL through unchanged; the returned Completable carries only success or
     * error.
     */
    public final Completable loadPixel(String unPlugUrl) {
        return feedApi.loadPixel(unPlugUrl);
    }
}
