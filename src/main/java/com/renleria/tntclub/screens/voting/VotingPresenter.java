/*
 * Chains repository calls through RxJava: a voting load runs on io, is zipped with the user's
 * voted option ids, and the selections and canVote flag are set on the voting before the main
 * thread hands it to the view. The response from the last load is what doVoting and loadPixel work
 * on, so a load has to succeed first. One disposable per action keeps loads and votes
 * single-flight, and both subscriptions end when the fragment's view is destroyed. A vote goes
 * click, confirmation dialog, doVoting, loading buttons, then an end or error alert.
 */
package com.renleria.tntclub.screens.voting;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.VotingRepository;
import com.renleria.tntclub.domain.voting.models.Banner;
import com.renleria.tntclub.domain.voting.models.Voting;
import com.renleria.tntclub.domain.voting.models.VotingOption;
import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.domain.voting.models.VotingResultResponse;
import com.renleria.tntclub.utils.AnalyticsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * The voting screen of a menu item with the native class "VotingFragment": loads the voting by its
 * name, marks the options the user voted for, votes, and counts the banner's pixel when the banner
 * comes into view. Written from VotingFragment's calls, in the form of the promo voting presenter.
 */
public class VotingPresenter extends FragmentPresenter<VotingView> {
    /**
     * Filled by VotingPresenter__MemberInjector; hasToken decides both whether voted ids are
     * fetched and whether a click leads to the confirmation dialog.
     */
    @Inject
    public RegistrationRepository registrationRepository;
    @Inject
    VotingRepository votingRepository;

    /**
     * The last response passed to showVoting; doVoting changes flags on its Voting and options,
     * the same objects the view received.
     */
    private VotingResponse votingResponse;
    /**
     * A client of its own, used only for the banner pixel request.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Disposable loadVotingDisposable;
    private Disposable voteDisposable;
    /**
     * Visibility last seen by loadPixel; it starts false, so the banner's first appearance is
     * counted.
     */
    private boolean bannerWasVisible = false;

    public final void loadVoting(String votingName, boolean refresh) {
        // While the previous subscription is not disposed, the call returns without showing
        // loading or starting a new request.
        if (loadVotingDisposable != null && !loadVotingDisposable.isDisposed()) {
            return;
        }

        getView().showLoading();
        // zipWith pairs the single response with the single voted-ids result, so onNext runs once
        // per load.
        loadVotingDisposable = votingRepository.getVotingResponseSync(votingName)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> Observable.just(response)
                        .zipWith(getVotedIds(response.getVoting()), (votingResponse, result) -> {
                            // отмечаем варианты, за которые уже проголосовали
                            Voting voting = votingResponse.getVoting();
                            // Example: options 1, 2 and 3 with voted ids [2] leave only 2
                            // selected, and a single-vote voting gets canVote false; with no ids
                            // (signed out, another status or a failed request) canVote is true.
                            List<Long> ids = result.getVotingOptionIds() == null
                                    ? Collections.emptyList() : result.getVotingOptionIds();
                            for (VotingOption option : voting.getOptions()) {
                                option.selected = ids.contains(option.getId());
                            }
                            voting.canVote = voting.isManyVotes() || ids.isEmpty();
                            return votingResponse;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<VotingResponse>() {
                    @Override
                    public void onNext(VotingResponse response) {
                        votingResponse = response;
                        getView().showVoting(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // votingResponse keeps its previous value when a load fails.
                        super.onError(e);
                        getView().showError(e);
                    }
                });
    }

    /** The user's votes, asked only while the voting takes votes and the user is signed in. */
    private Observable<VotingResultResponse> getVotedIds(Voting voting) {
        String status = voting.getStatus();
        // && binds before ||, so this reads: status is neither VOTE nor VOTEANDRESULTS, or there
        // is no token.
        if (!"VOTE".equals(status) && !"VOTEANDRESULTS".equals(status) || !registrationRepository.hasToken()) {
            return Observable.just(new VotingResultResponse());
        }
        // A failed request turns into an empty result, so the voting still shows with nothing
        // selected.
        return votingRepository.getVotingResultSync(voting.getId())
                .onErrorReturn(throwable -> new VotingResultResponse());
    }

    public final void onVoteButtonClick(VotingOption option) {
        // Null, inactive and already-selected options ignore the tap, as do taps while a vote is
        // in flight.
        if (option == null || !option.isActive() || option.isSelected()) {
            return;
        }
        if (voteDisposable != null && !voteDisposable.isDisposed()) {
            return;
        }
        if (!registrationRepository.hasToken()) {
            getView().showNoAuthorizationAlert();
        } else {
            getView().showAreYouSureDialog(option);
        }
    }

    public final void doVoting(VotingOption votingOption, long cacheTime) {
        if (voteDisposable != null && !voteDisposable.isDisposed()) {
            return;
        }

        getView().showLoadingForButtons();

        // votingResponse is null until the first load succeeds, so a voting has to be shown before
        // this runs.
        Voting voting = votingResponse.getVoting();
        voteDisposable = votingRepository.doVotingSync(voting.getId(), votingOption.getId())
                .delay(300, TimeUnit.MILLISECONDS)
                .map(responseBody -> {
                    // A single-vote voting stores the id through setVoteId, a many-votes voting
                    // through addVoteId, both with cacheTime.
                    if (!voting.isManyVotes()) {
                        votingRepository.setVoteId(votingOption.getId(), voting, cacheTime);
                    } else {
                        votingRepository.addVoteId(votingOption.getId(), voting, cacheTime);
                    }
                    return responseBody;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        votingOption.selected = true;
                        // Only a many-votes voting keeps taking votes after a successful one.
                        voting.canVote = voting.isManyVotes();
                        getView().hideLoadingForButtons();
                        getView().showEndAlert();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry calls doVoting again with the same option and cacheTime, so it
                        // passes the same in-flight guard.
                        getView().showErrorAlert(e, () -> doVoting(votingOption, cacheTime));
                        getView().hideLoadingForButtons();
                    }
                });
    }

    /**
     * Counts the banner once each time it comes into view among the visible rows
     * visibleStartIndex..visibleEndIndex; -1 means the list has no banner.
     */
    public final void loadPixel(int visibleStartIndex, int visibleEndIndex, int bannerPosition) {
        if (bannerPosition == -1 || votingResponse == null || votingResponse.getBanner() == null) {
            return;
        }
        // Example: banner at row 7 with rows 3..9 in view counts; 4..10 returns at the next check;
        // 10..15 resets the flag; 5..12 counts it again.
        boolean visible = visibleStartIndex <= bannerPosition && bannerPosition <= visibleEndIndex;
        if (visible == bannerWasVisible) {
            return;
        }
        bannerWasVisible = visible;
        if (!visible) {
            return;
        }
        Banner banner = votingResponse.getBanner();
        // The analytics event goes out before the URL check, so it is sent even when the banner
        // has no pixel.
        AnalyticsUtils.sendEvent(banner.getGaEventName(), "voting");
        String pixelUrl = banner.getPixelUrl();
        if (pixelUrl == null || pixelUrl.trim().isEmpty()) {
            return;
        }
        // Runs on io outside the fragment lifecycle; the response is closed and any error is
        // dropped.
        Observable.fromCallable(() -> okHttpClient.newCall(new Request.Builder().url(pixelUrl).build()).execute())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> response.close(), throwable -> { });
    }
}
