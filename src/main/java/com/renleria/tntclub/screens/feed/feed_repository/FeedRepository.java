/*
 * Wraps the feed's network calls (FeedApiWorker) and its local store (FeedPersistWorker) behind
 * one object. Eight network methods subscribe on the io scheduler and deliver results on the
 * Android main thread; the "Sync" methods, getVoting and loadPixel return the worker's stream
 * untouched, so the caller picks the threads. getMainFeed does the real work: it loads a page of
 * posts, then copies the side lists of comment counts, likes and quizzes onto the matching posts
 * by post id. It then makes a second request for the state of every voting in the page, applies
 * that state to the voting options, and emits the same mutated response. The persist methods save
 * and read cached posts per group id and keep a "feeds need refresh" flag.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import androidx.collection.LongSparseArray;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.screens.feed.feed_repository.api.FeedApiWorker;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.GetVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedCommentInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizAnswerResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizDetailResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercent;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingsPercent;
import com.renleria.tntclub.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class FeedRepository {

    /**
     * Source of every remote call made here.
     */
    private final FeedApiWorker feedApiWorker;
    /**
     * Holds cached feed posts per group id and the refresh flag.
     */
    private final FeedPersistWorker persistWorker;

    /**
     * Package-private; instances come from FeedRepository__Factory, which resolves both workers
     * from the root scope.
     */
    FeedRepository(
            FeedApiWorker feedApiWorker,
            FeedPersistWorker persistWorker
    ) {
        this.feedApiWorker = feedApiWorker;
        this.persistWorker = persistWorker;
    }

    /**
     * Sends the chosen option of an ordinary voting; the request runs on io and the subscriber is
     * called on the main thread.
     */
    public final Observable<DoVotingResponse> doVoting(final long votingId, long optionId) {
        return this.feedApiWorker
                .doVoting(votingId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as doVoting, for a voting that works as a quiz.
     */
    public final Observable<DoVotingQuizResponse> doVotingQuiz(final long votingId, long optionId) {
        return this.feedApiWorker
                .doVotingQuiz(votingId, optionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads a single post; unlike getMainFeed, no comment, like, quiz or voting data is merged
     * into the posts here.
     */
    public final Observable<MainFeedResponse> fetchMaiFeedPost(String id) {
        return this.feedApiWorker
                .fetchFeedPost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the post's further attachments with the same io/main-thread threading.
     */
    public final Observable<MainFeedAttachment[]> getAdditionalAttachments(String postId) {
        return this.feedApiWorker
                .getAdditionalAttachments(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits each page with its posts enriched in place. The three doOnNext steps only mutate post
     * objects. The flatMap then makes a second request, so an error from getVotings fails the
     * whole page. If getVotings completes without emitting, the page is never delivered. The final
     * map discards the votings result and re-emits the original response.
     */
    public final Observable<MainFeedResponse> getMainFeed(Long userId, int page, String groupId) {
        return this.feedApiWorker
                .getMainFeed(userId, page, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(response -> {
                    // подставляем информацию о кол-ве комментариев
                    if (response.getComments() != null) {
                        // For each post, scans the comment list for the first entry with the same
                        // post id (break), so a later duplicate entry is ignored and a post with
                        // no entry keeps its current count. The cost is posts × entries.
                        for (MainFeedPost post : response.getPosts()) {
                            for (MainFeedCommentInfo commentInfo : response.getComments()) {
                                if (ObjectUtils.equals(post.getId(), commentInfo.getPostId())) {
                                    post.setCommentCount(commentInfo.getCount());
                                    break;
                                }
                            }
                        }
                    }
                }).doOnNext(response -> {
                    // подставляем информацию о кол-ве лайков
                    if (response.getLikes() != null) {
                        // Same first-match scan as for comments, also copying the liked flag.
                        for (MainFeedPost post : response.getPosts()) {
                            for (MainFeedLikeInfo likeInfo : response.getLikes()) {
                                if (ObjectUtils.equals(post.getId(), likeInfo.getPostId())) {
                                    post.setLikeCount(likeInfo.getCount());
                                    post.setLiked(likeInfo.isLiked());
                                    break;
                                }
                            }
                        }
                    }
                }).doOnNext(response -> {
                    // подставляем информацию о квизах
                    if (response.getQuizzes() != null) {
                        // Attaches the first matching quiz to the post, then gives each answer
                        // option a status: 1 for the right answer, 0 for the rest, and 2 for the
                        // user's answer when it was not the right one. Example: right answer 5,
                        // user answer 3 gives option 5 status 1, option 3 status 2 and all others
                        // 0. If the user answered 5, option 5 stays 1 and nothing gets 2.
                        for (MainFeedPost post : response.getPosts()) {
                            for (MainFeedQuizInfo mainFeedQuizInfo : response.getQuizzes()) {
                                if (ObjectUtils.equals(post.getId(), mainFeedQuizInfo.getPostId())) {
                                    post.setMainFeedQuizInfo(mainFeedQuizInfo);
                                    if (mainFeedQuizInfo.getQuestion() != null && mainFeedQuizInfo.getQuestion().getAnswers() != null) {
                                        // Computed once per question, before the loop, so every
                                        // option is judged against the same result.
                                        Boolean wasRight = mainFeedQuizInfo.getQuestion().getUserAnswer() == mainFeedQuizInfo.getQuestion().getRightAnswerId();
                                        for (MainFeedQuizQuestionAnswerOption answer : mainFeedQuizInfo.getQuestion().getAnswers()) {
                                            if (answer.getId() == mainFeedQuizInfo.getQuestion().getRightAnswerId()) {
                                                answer.setOptionStatus(1);
                                            } else {
                                                answer.setOptionStatus(0);
                                            }
                                            // Runs after the 1/0 assignment, so for a wrong answer
                                            // it overrides the 0 just set.
                                            if (answer.getId() == mainFeedQuizInfo.getQuestion().getUserAnswer() && !wasRight) {
                                                answer.setOptionStatus(2);
                                            }
                                        }
                                    }
                                    // Only the first quiz entry per post is used.
                                    break;
                                }
                            }
                        }
                    }
                }).flatMap(response -> {
                    // подставляем информацию о голосованиях
                    List<MainFeedVoting> votings = new ArrayList<>();
                    // Collects the votings in post order; posts without a voting are skipped.
                    for (MainFeedPost post : response.getPosts()) {
                        if (post.getVoting() != null) {
                            votings.add(post.getVoting());
                        }
                    }
                    // Turns the votings into one id list and makes a single getVotings request for
                    // the whole page. toList still emits an empty list when the page has no
                    // votings, so the request is made with no ids.
                    return Observable.fromIterable(votings)
                            .flatMap(mainFeedVoting -> Observable.just(mainFeedVoting.getId()))
                            .toList()
                            .flatMapObservable(ids -> feedApiWorker.getVotings(ids)).doOnNext(votingsPercentResponse -> {
                                // A list view over the response's own post array, so changes made
                                // through it show up in the response that is re-emitted.
                                List<MainFeedPost> posts = Arrays.asList(response.getPosts());

                                if (votingsPercentResponse != null) {
                                    for (MainFeedPost post : posts) {
                                        if (post.getVoting() != null) {
                                            // Votings whose status equals
                                            // VotingStatus.Quiz.INSTANCE get the right/wrong
                                            // marking; any other voting gets percentages and
                                            // checked options.
                                            if(post.getVoting().getStatus() != null && post.getVoting().getStatus().equals(VotingStatus.Quiz.INSTANCE)){
                                                for (VotingsPercent votingsPercent : votingsPercentResponse.getResults()) {
                                                    // Results carry string ids, so the voting's long id
                                                    // is compared as text; for example voting 42 matches
                                                    // result id "42".
                                                    if (votingsPercent.getId() != null && votingsPercent.getId().equals(Long.toString(post.getVoting().getId()))) {
                                                        // Only a result with a correctId changes a quiz
                                                        // voting. It closes the voting (canVote false) and
                                                        // stores the returned message. A non-numeric
                                                        // correctId makes Long.parseLong throw, which fails
                                                        // the page.
                                                        if(votingsPercent.getCorrectId() != null) {
                                                            if(post.getVoting().isCanVote()) {
                                                                post.getVoting().setCanVote(false);
                                                            }
                                                            post.getVoting().setWrightQuizAnswer(votingsPercent.getVotingQuizMessage());
                                                            // Options the user picked other than the correct one
                                                            // are checked and marked "false". Example: correctId
                                                            // "7" and picked ids [3]: option 3 becomes checked
                                                            // "false", then the loop below marks option 7
                                                            // checked "true".
                                                            if(votingsPercent.getVotingOptionIds() != null && votingsPercent.getVotingOptionIds().length > 0){
                                                                for(long votingOptionId : votingsPercent.getVotingOptionIds()){
                                                                    for (MainFeedVotingOption option : post.getVoting().getOptions()) {
                                                                        if(option.getId() == votingOptionId && option.getId() != Long.parseLong(votingsPercent.getCorrectId())){
                                                                            option.setChecked(true);
                                                                            option.setIsWrightAnswer("false");
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // The correct option is always checked and marked
                                                            // "true", whether or not it was picked.
                                                            for (MainFeedVotingOption option : post.getVoting().getOptions()) {
                                                                if(votingsPercent.getCorrectId() != null && option.getId() == Long.parseLong(votingsPercent.getCorrectId())) {
                                                                    option.setChecked(true);
                                                                    option.setIsWrightAnswer("true");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                for (VotingsPercent votingsPercent : votingsPercentResponse.getResults()) {
                                                    if (votingsPercent.getId() != null && votingsPercent.getId().equals(Long.toString(post.getVoting().getId()))) {
                                                        // An ordinary voting stays open only when the result
                                                        // lists no picked option ids, whether null or empty.
                                                        post.getVoting().setCanVote(votingsPercent.getVotingOptionIds() == null || votingsPercent.getVotingOptionIds().length == 0);
                                                        MainFeedVoting voting = post.getVoting();

                                                        // Index of the voting's options by id for the
                                                        // lookups below; if two options share an id, the
                                                        // later one replaces the earlier.
                                                        LongSparseArray<MainFeedVotingOption> options = new LongSparseArray<>();
                                                        for (MainFeedVotingOption option : voting.getOptions()) {
                                                            options.put(option.getId(), option);
                                                        }

                                                        // Percent entries whose id matches no option are
                                                        // ignored.
                                                        if (votingsPercent.getPercents() != null) {
                                                            for (VotingPercent votingPercent : votingsPercent.getPercents()) {
                                                                MainFeedVotingOption option = options.get(votingPercent.getId(), null);
                                                                if (option != null) {
                                                                    option.setPercent(votingPercent.getPercent());
                                                                }
                                                            }
                                                        }

                                                        // Marks each picked option as checked; unknown ids
                                                        // are skipped.
                                                        if (votingsPercent.getVotingOptionIds() != null) {
                                                            for (long votingOptionId : votingsPercent.getVotingOptionIds()) {
                                                                MainFeedVotingOption option = options.get(votingOptionId, null);
                                                                if (option != null) {
                                                                    option.setChecked(true);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }).map(votesResponse -> response);
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Likes the post; the response arrives on the main thread.
     */
    public final Observable<LikeActionResponse> likePost(String id) {
        return feedApiWorker.likePost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the chosen answer for a post's quiz, with io/main-thread threading.
     */
    public final Observable<MainFeedQuizAnswerResponse> sendQuizAnswer(long postId, long quizId, long answerId) {
        return feedApiWorker.sendQuizAnswer(postId, quizId, answerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counterpart of likePost, with the same threading.
     */
    public final Observable<LikeActionResponse> unlikePost(String id) {
        return feedApiWorker.unlikePost(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Static helper that stores the posts for a group through the given repository's persist
     * worker, on the calling thread.
     */
    public static void saveFeedModels(FeedRepository feedRepository, List<MainFeedPost> mainFeedPosts, String groupId) {
        feedRepository.persistWorker.putFeedModels(mainFeedPosts, groupId);
    }

    /**
     * Reads the cached posts for a group on the calling thread.
     */
    public final List<MainFeedPost> getFeedModels(String groupId) {
        return this.persistWorker.getFeedModels(groupId);
    }

    /**
     * No schedulers are applied, so the request runs where the caller subscribes.
     */
    public final Observable<MainFeedResponse> getPostsLikesSync(String[] ids) {
        return this.feedApiWorker.getPostsLikes(ids);
    }

    /**
     * Like getPostsLikesSync, the threading is left to the caller.
     */
    public final Observable<MainFeedQuizDetailResponse> getQuizDetailSync(long postId) {
        return this.feedApiWorker.getQuizDetail(postId);
    }

    /**
     * Also returned without schedulers.
     */
    public final Observable<GetVotingResponse> getVoting(long id) {
        return this.feedApiWorker.getVoting(id);
    }

    /**
     * Reads the flag stored by setIsNeedToRefreshFeeds.
     */
    public final boolean isNeedToRefreshFeeds() {
        return this.persistWorker.isFeedsListNeedToUpdated();
    }

    /**
     * The pixel link to load for a link with UTM tags (Config.isSubstituteYandexPixelLink); no
     * substitution rule is known, so the link is loaded as it is.
     */
    public final String getUtmFor(String link) {
        return link;
    }

    /**
     * Returns the worker's Completable unchanged; nothing happens until it is subscribed.
     */
    public final Completable loadPixel(String postId) {
        return this.feedApiWorker.loadPixel(postId);
    }

    public final void setIsNeedToRefreshFeeds(boolean isRefresh) {
        this.persistWorker.putIsFeedsListUpdated(isRefresh);
    }
}
