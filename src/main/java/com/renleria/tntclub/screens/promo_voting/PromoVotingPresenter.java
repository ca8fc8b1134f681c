/*
 * Runs the promo voting screen in three steps: it loads a voting of the response type given to the
 * constructor, sends a vote, and reports the banner's appearance on screen. On load it marks the
 * options the user already voted for, marks the option voted with epica, and decides whether
 * another vote is allowed. Sending a vote records the chosen option in the repository and updates
 * the voting held in memory. When the banner scrolls into view, it sends an analytics event and a
 * pixel request. doVoting and loadPixel read votingResponse, which only a successful loadVoting
 * sets. Loading and voting each keep a disposable, so a repeat call is ignored while one is
 * running, and both streams end at the view's DESTROY_VIEW event.
 */
package com.renleria.tntclub.screens.promo_voting;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVoting;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResultResponse;
import com.renleria.tntclub.utils.AnalyticsUtils;
import com.renleria.tntclub.utils.ObjectUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PromoVotingPresenter<T extends PromoVotingResponse> extends FragmentPresenter<PromoVotingView<T>> {
    @Inject
    public RegistrationRepository registrationRepository;
    @Inject
    PromoVotingRepository votingRepository;
    @Inject
    ConfigRepository configRepository;

    /**
     * Set only in loadVoting's onNext; doVoting and loadPixel read it with no null check, so they
     * need a finished load first.
     */
    protected T votingResponse;

    private OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Passed with the voting id to getVotingResponseSync so the repository returns the concrete
     * subtype T.
     */
    private Class<T> votingResponseType;
    private Disposable loadVotingDisposable;
    private Disposable voteDisposable;

    public PromoVotingPresenter(Class<T> votingResponseType) {
        this.votingResponseType = votingResponseType;
    }

    /**
     * A running load makes this call return at once. The response is zipped with the result from
     * getVotedIds, so the view gets the voting only after both have arrived and the options are
     * marked.
     */
    public final void loadVoting(String votingId, boolean forceReload) {
        if (loadVotingDisposable != null && !loadVotingDisposable.isDisposed()) {
            return;
        }

        getView().showLoading();
        loadVotingDisposable = votingRepository.getVotingResponseSync(votingId, votingResponseType)
                .subscribeOn(Schedulers.io())
                .flatMap(votingResponse -> Observable.just(votingResponse)
                        .zipWith(getVotedIds(votingResponse), (promoVotingResponse, promoVotingResultResponse) -> {
                            // отмечаем варианты, за которые уже проголосовали
                            PromoVoting innerVoting = promoVotingResponse.getVoting();
                            long[] votingOptionIds = promoVotingResultResponse.getVotingOptionIds();

                            Long epicaOptionId = promoVotingResultResponse.getEpicaOptionId();

                            // Marks each option whose id appears in the result; a repeated id just
                            // sets the flag again.
                            for (long id : votingOptionIds) {
                                for (PromoVotingOption option : innerVoting.getOptions()) {
                                    if (option.getId() == id) {
                                        option.setSelected(true);
                                    }
                                }
                            }

                            // A null epica id leaves every option unmarked for epica.
                            for (PromoVotingOption option : innerVoting.getOptions()) {
                                if (epicaOptionId != null) {
                                    if (option.getId() == epicaOptionId) {
                                        option.setVotedWithEpica(true);
                                    }
                                }
                            }

                            // For example, a single-vote voting with stored ids [5] gets canVote
                            // false, with [] gets true, and a many-votes voting is always true.
                            innerVoting.setCanVote(
                                    innerVoting.isManyVotes() || votingOptionIds.length == 0);

                            return promoVotingResponse;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<T>() {
                    @Override
                    public void onNext(T p) {
                        getView().showVoting(p);
                        votingResponse = p;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError(e);
                    }
                });
    }

    /**
     * Because && binds tighter than ||, this returns an empty result when the status is neither
     * VOTE nor VOTEANDRESULTS, or when there is no token. So "RESULTS" with a token gives empty,
     * and so does "VOTE" without one.
     */
    protected Observable<PromoVotingResultResponse> getVotedIds(T response) {
        PromoVoting voting = response.getVoting();
        String status = voting.getStatus();

        if (!ObjectUtils.equals(status, "VOTE")
                && !ObjectUtils.equals(status, "VOTEANDRESULTS")
                || !registrationRepository.hasToken()) {
            return Observable.just(new PromoVotingResultResponse(new long[]{}));
        }

        Observable<PromoVotingResultResponse> votedIds;

        if (voting.isManyVotes()) {
            votedIds = handleManyVotesNoInterval(voting);
        } else {
            votedIds = handleSingleVoteNoInterval(voting);
        }

        return votedIds;
    }

    /**
     * Fetches the stored result by voting id and turns any error into an empty result, so a failed
     * lookup still lets loadVoting show the voting as not yet voted.
     */
    protected final Observable<PromoVotingResultResponse> handleManyVotesNoInterval(PromoVoting voting) {
        return votingRepository.getVotingResultSync(voting.getId())
                .onErrorReturn(throwable -> new PromoVotingResultResponse(new long[]{}));
    }

    protected final Observable<PromoVotingResultResponse> handleSingleVoteNoInterval(PromoVoting voting) {
        return votingRepository.getVotingResultSync(voting.getId())
                .onErrorReturn(throwable -> new PromoVotingResultResponse(new long[]{}));
    }

    /**
     * The checks run in this order: null, inactive, already selected, vote in progress. Only then
     * does it show the login alert or the confirmation dialog; the vote itself is sent only by
     * doVoting.
     */
    public final void onVoteButtonClick(PromoVotingOption option) {
        if (option == null) {
            return;
        }

        if (!option.isActive()) {
            return;
        }

        if (option.isSelected()) {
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

    /**
     * Sends the vote, waits 300 ms, then records it locally. The map after delay runs on RxJava's
     * computation scheduler, so the repository writes happen off the main thread before onNext.
     */
    public final void doVoting(PromoVotingOption votingOption, long cacheTime) {
        if (voteDisposable != null && !voteDisposable.isDisposed()) {
            return;
        }

        getView().showLoadingForButtons();

        PromoVoting voting = votingResponse.getVoting();
        voteDisposable = votingRepository.doVotingSync(voting.getId(), votingOption.getId())
                .delay(300, TimeUnit.MILLISECONDS)
                .map(responseBody -> {
                    // The recording call is chosen by voting type. A single-vote voting uses
                    // setVoteId. A many-votes voting with a delay of 0 uses
                    // addVoteIdWithTimeReset, and any other delay uses addVoteId. Each gets
                    // cacheTime unchanged.
                    if (!voting.isManyVotes()) {
                        votingRepository.setVoteId(votingOption.getId(), voting, cacheTime);
                    } else {
                        if (voting.getVoteDelayInMinutes() == 0) {
                            votingRepository.addVoteIdWithTimeReset(votingOption.getId(), voting, cacheTime);
                        } else {
                            votingRepository.addVoteId(votingOption.getId(), voting, cacheTime);
                        }
                    }

                    return responseBody;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody o) {
                        votingOption.setSelected(true);

                        PromoVoting promoVoting = votingResponse.getVoting();
                        // After a successful vote, voting stays possible only for many-votes
                        // votings, which matches the rule loadVoting applies.
                        promoVoting.setCanVote(promoVoting.isManyVotes());

                        getView().hideLoadingForButtons();
                        getView().showEndAlert();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry callback repeats doVoting with the same option and cacheTime.
                        getView().showErrorAlert(e, () -> doVoting(votingOption, cacheTime));
                        getView().hideLoadingForButtons();
                    }
                });
    }

    /**
     * Last banner visibility loadPixel saw; the event and pixel fire only when it flips from false
     * to true.
     */
    private boolean bannerWasVisible = false;

    /**
     * For example, visible range 3..7 with container position 5 gives visible true. If the flag
     * was false, it becomes true and the event and pixel go out; a later call with the same range
     * does nothing. Position 9 gives false, which resets the flag and sends nothing. A position of
     * -1 means there is no container. This chain is not bound to the fragment lifecycle, and its
     * errors are ignored.
     */
    public final void loadPixel(int visibleStartIndex, int visibleEndIndex, int votingContainerPosition) {
        if (votingContainerPosition == -1) {
            return;
        }

        // виден ли контейнер голосования среди видимых позиций
        Observable.range(visibleStartIndex, visibleEndIndex - visibleStartIndex + 1)
                .filter(i -> i == votingContainerPosition)
                .isEmpty()
                .map(empty -> !empty)
                .filter(visible -> visible != bannerWasVisible)
                // запоминаем новую видимость, дальше идём только если баннер стал видимым
                .filter(visible -> {
                    // A side effect inside filter. Because of subscribeOn, it runs on an io
                    // thread, not the main thread.
                    bannerWasVisible = visible;
                    return visible;
                })
                .map(visible -> votingResponse.getBanner())
                .map(promoBanner -> {
                    String gaEventName = promoBanner.getGaEventName();
                    AnalyticsUtils.sendEvent(gaEventName, "voting");

                    return promoBanner.getPixelUrl();
                })
                .filter(url -> url != null && !url.trim().isEmpty())
                .map(url -> new Request.Builder().url(url).build())
                .map(this::executeRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableMaybeObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // Closes the response to release its connection; the body is never read.
                        response.close();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the checked exception from execute() as unchecked so it can be thrown inside the map
     * lambda. It then reaches the observer's empty onError.
     */
    private Response executeRequest(Request request) {
        try {
            return okHttpClient.newCall(request).execute();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
