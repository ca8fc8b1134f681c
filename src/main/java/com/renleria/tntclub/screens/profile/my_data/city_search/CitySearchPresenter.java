package com.renleria.tntclub.screens.profile.my_data.city_search;

import com.renleria.tntclub.base.presenter.ActivityPresenter;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CitySearchPresenter extends ActivityPresenter<CitySearchView> {

    private final ProfileRepository profileRepository;

    @Inject
    CitySearchPresenter(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    public void setEditTextChangeObservable(InitialValueObservable<CharSequence> observable) {
        // A query is sent only after 200 ms without typing. The text goes to the repository
        // unchanged, even when it is empty. A failed query leaves the suggestions as they are, and
        // the next one is still sent. The chain is disposed at onStop.
        observable
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(query -> profileRepository.getCitySuggestion(query.toString())
                        .onErrorResumeNext(Observable.empty()))
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new DisposableObserver<List<CitySuggestion>>() {
                    @Override
                    public void onNext(List<CitySuggestion> citySuggestions) {
                        getView().setCitySuggestions(citySuggestions);
                    }

                    // An error here ends the chain, and no more suggestions arrive until the
                    // next onStart subscribes again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
