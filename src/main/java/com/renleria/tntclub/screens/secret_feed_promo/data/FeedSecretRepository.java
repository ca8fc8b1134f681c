/*
 * Loads a page of the secret feed through the API worker and prepares it for display by editing
 * the posts inside the same response object. The response first goes to the persist worker, then
 * like data and quiz data are merged into their posts. A second API call then fetches results for
 * every voting attached to the posts, and the response is delivered on the Android main thread.
 * The same class also reads and writes locally stored post lists keyed by a feed-line string, and
 * both of those operations go straight to the persist worker.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedLikeInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercent;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingsPercent;
import com.renleria.tntclub.utils.ObjectUtils;

import androidx.collection.LongSparseArray;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

/**
 * The generated factory reports this class as a singleton and resolves it from the root scope, so
 * every injection point receives the same instance.
 */
@Singleton
public class FeedSecretRepository {

    /**
     * Both workers are set once by the constructor; feedApiWorker is also reached from the static
     * withVotingResults through the repository argument.
     */
    private final FeedSecretApiWorker feedApiWorker;
    private final FeedSecretPersistWorker persistWorker;

    /**
     * Package-private, so instances come from the generated factory in this package rather than
     * from code outside it.
     */
    FeedSecretRepository(FeedSecretApiWorker feedApiWorker, FeedSecretPersistWorker persistWorker) {
        this.feedApiWorker = feedApiWorker;
        this.persistWorker = persistWorker;
    }

    /**
     * offset may be null and is handed to the API worker unchanged. Posts are mutated in place, so
     * anything already holding this response object sees the merged likes, quiz states and voting
     * results.
     */
    public final Observable<MainFeedResponse> getMainFeed(Long offset, int limit) {

        // The network call runs on the io scheduler and the merge steps run on the computation
        // scheduler. putBeauty receives each response before the like, quiz and voting steps have
        // run on it.
        return feedApiWorker.getMainFeed(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(persistWorker::putBeauty)
                .doOnNext(mainFeedResponse -> {
                    // If likes are null, the posts keep whatever like count and liked flag they
                    // arrived with; a post with no matching like entry also keeps them.
                    if (mainFeedResponse.getLikes() != null) {
                        for (MainFeedPost post : mainFeedResponse.getPosts()) {
                            for (MainFeedLikeInfo mainFeedLikeInfo : mainFeedResponse.getLikes()) {
                                if (ObjectUtils.equals(post.getId(), mainFeedLikeInfo.getPostId())) {
                                    post.setLikeCount(mainFeedLikeInfo.getCount());
                                    post.setLiked(mainFeedLikeInfo.isLiked());
                                    // Stops at the first like entry matching the post, so if
                                    // several entries share a post id, only the earliest one is
                                    // applied.
                                    break;
                                }
                            }
                        }
                    }
                })
                .doOnNext(mainFeedResponse -> {
                    if (mainFeedResponse.getQuizzes() != null) {
                        for (MainFeedPost post : mainFeedResponse.getPosts()) {
                            for (MainFeedQuizInfo mainFeedQuizInfo : mainFeedResponse.getQuizzes()) {
                                if (ObjectUtils.equals(post.getId(), mainFeedQuizInfo.getPostId())) {
                                    post.setMainFeedQuizInfo(mainFeedQuizInfo);

                                    // Without a question or an answer list there are no options to
                                    // mark, but the quiz info is already attached to the post.
                                    if (mainFeedQuizInfo.getQuestion() != null && mainFeedQuizInfo.getQuestion().getAnswers() != null) {

                                        long userAnswer = mainFeedQuizInfo.getQuestion().getUserAnswer();
                                        long rightAnswer = mainFeedQuizInfo.getQuestion().getRightAnswerId();

                                        // When the user's answer is the right one, no option
                                        // receives status 2 and only the right option is
                                        // highlighted.
                                        boolean isWrightUserAnswer = userAnswer == rightAnswer;

                                        // option status: 0 - normal, 1 - right answer, 2 - wrong user answer
                                        for (MainFeedQuizQuestionAnswerOption quizAnswerOption : mainFeedQuizInfo.getQuestion().getAnswers()) {

                                            // Example: rightAnswer 5 and userAnswer 3 give option
                                            // 5 status 1, option 3 status 2 and every other option
                                            // status 0. With userAnswer 5, only option 5 is
                                            // marked, with status 1.
                                            if (quizAnswerOption.getId() == rightAnswer) {
                                                quizAnswerOption.setOptionStatus(1);
                                            } else {
                                                quizAnswerOption.setOptionStatus(0);
                                            }

                                            // This runs after the first assignment and overrides
                                            // it. It can never override status 1, because it only
                                            // fires when userAnswer differs from rightAnswer.
                                            if (quizAnswerOption.getId() == userAnswer && !isWrightUserAnswer) {
                                                quizAnswerOption.setOptionStatus(2);
                                            }
                                        }

                                    }

                                    // Only the first quiz entry whose post id matches is attached
                                    // to the post.
                                    break;
                                }
                            }
                        }
                    }
                })
                .flatMap(response -> withVotingResults(this, response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Collects the voting of each post, requests its results, then marks up the options and
     * returns the original response. If no post has a voting, getVotings is still called, with an
     * empty list.
     */
    private static Observable<MainFeedResponse> withVotingResults(FeedSecretRepository repository, MainFeedResponse response) {
        List<MainFeedVoting> votingList = new ArrayList<>();

        // A null posts array is treated as empty, so no votings are requested.
        for (MainFeedPost post : response.getPosts() != null ? response.getPosts() : new MainFeedPost[0]) {
            if (post.getVoting() != null) {
                votingList.add(post.getVoting());
            }
        }

        // Turns the votings into a list of their ids in post order; toList emits this list once,
        // even when it is empty.
        Single<List<Long>> listSingle = Observable.fromIterable(votingList).flatMap(voting -> Observable.just(voting.getId())).toList();

        // Each emission from getVotings runs the merge and is mapped back to the same response
        // object, so downstream receives that response once per emission.
        return listSingle.flatMapObservable(repository.feedApiWorker::getVotings)
                .doOnNext(votingsPercentResponse -> {

                    List<MainFeedPost> posts = Arrays.asList(response.getPosts() != null ? response.getPosts() : new MainFeedPost[0]);
                    if (votingsPercentResponse == null) {
                        return;
                    }
                    for (MainFeedPost post : posts) {
                        if (post.getVoting() != null) {

                            // Votings whose status is the Quiz instance get right-or-wrong
                            // marking; every other voting, including one with a null status, gets
                            // percentages instead.
                            if (post.getVoting().getStatus() != null && post.getVoting().getStatus().equals(VotingStatus.Quiz.INSTANCE)) {

                                for (VotingsPercent votingsPercent : votingsPercentResponse.getResults()) {
                                    // Result ids are strings, so the voting id is compared as its
                                    // decimal text; for example, voting 42 matches only "42".
                                    if (votingsPercent.getId() != null && votingsPercent.getId().equals(Long.toString(post.getVoting().getId()))) {

                                        // Without a correct id the quiz result is skipped, so the
                                        // voting keeps its current canVote state.
                                        if (votingsPercent.getCorrectId() == null) {
                                            continue;
                                        }

                                        // Once a correct answer is known the quiz is closed, and
                                        // the message from the result is stored on the voting.
                                        if (post.getVoting().isCanVote()) {
                                            post.getVoting().setCanVote(false);
                                        }

                                        post.getVoting().setWrightQuizAnswer(votingsPercent.getVotingQuizMessage());

                                        if (votingsPercent.getVotingOptionIds() != null && votingsPercent.getVotingOptionIds().length > 0) {
                                            // Example: correctId "7" and user picks [3, 7] mark
                                            // option 3 as checked with "false"; option 7 is
                                            // skipped here and set to "true" by the next loop. A
                                            // correctId that Long.parseLong cannot parse throws,
                                            // and the stream ends with that error.
                                            for (long userVoting : votingsPercent.getVotingOptionIds()) {

                                                for (MainFeedVotingOption option : post.getVoting().getOptions()) {

                                                    if (option.getId() == userVoting &&
                                                            option.getId() != Long.parseLong(votingsPercent.getCorrectId())) {

                                                        option.setChecked(true);
                                                        option.setIsWrightAnswer(Boolean.toString(false));
                                                    }


                                                }
                                            }
                                        }

                                        // Always marks the correct option as checked with "true",
                                        // whether or not the user picked it.
                                        for (MainFeedVotingOption option : post.getVoting().getOptions()) {
                                            if (votingsPercent.getCorrectId() == null) {
                                                continue;
                                            }
                                            if (option.getId() == Long.parseLong(votingsPercent.getCorrectId())) {
                                                option.setChecked(true);
                                                option.setIsWrightAnswer(Boolean.toString(true));
                                            }
                                        }
                                    }
                                }
                                // ранее добавленная викторина, получаем правильные и неправильные ответы по id викторины

                            } else {
                                for (VotingsPercent votingsPercent : votingsPercentResponse.getResults()) {
                                    if (votingsPercent.getId() != null && votingsPercent.getId().equals(Long.toString(post.getVoting().getId()))) {
                                        // The user may vote only while they have no selected
                                        // options. For example, null or [] gives canVote true,
                                        // while [4] gives false.
                                        post.getVoting().setCanVote(votingsPercent.getVotingOptionIds() == null || votingsPercent.getVotingOptionIds().length == 0);

                                        MainFeedVoting voting = post.getVoting();

                                        // оптимизируем сопоставление топиков с процентами
                                        LongSparseArray<MainFeedVotingOption> mapping = new LongSparseArray<>();
                                        // Indexes the options by id so that percentages and
                                        // selections are found without rescanning the list; when
                                        // two options share an id, the later one is the one that
                                        // is kept.
                                        for (MainFeedVotingOption option : voting.getOptions()) {
                                            mapping.put(option.getId(), option);
                                        }

                                        // применяем значения процентов
                                        if (votingsPercent.getPercents() != null) {
                                            for (VotingPercent percent : votingsPercent.getPercents()) {
                                                // Percentages for ids that match no option are
                                                // ignored, and options without a percentage keep
                                                // their current value.
                                                MainFeedVotingOption option = mapping.get(percent.getId(), null);
                                                if (option != null) {
                                                    option.setPercent(percent.getPercent());
                                                }
                                            }
                                        }

                                        // устанавливаем выбранные
                                        if (votingsPercent.getVotingOptionIds() != null) {
                                            for (long id : votingsPercent.getVotingOptionIds()) {
                                                // Marks the options the user already chose; ids that
                                                // are not among the options are skipped.
                                                MainFeedVotingOption option = mapping.get(id, null);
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
                })
                .map(votingsPercentResponse -> response);
    }

    /**
     * Reads the stored posts for the given feed line directly from the persist worker, without any
     * network call or merging.
     */
    public final List<MainFeedPost> getFeedModels(String feedLine) {
        return persistWorker.getFeedModels(feedLine);
    }

    /**
     * Static helper that takes the repository explicitly and stores the posts under feedLine
     * through its persist worker.
     */
    public static void putFeedModels(FeedSecretRepository repository, List<MainFeedPost> posts, String feedLine) {
        repository.persistWorker.putFeedModels(posts, feedLine);
    }
}
