/*
 * Runs the splash-screen startup in a fixed order when the activity resumes. It loads the remote
 * config, optionally loads the ads config, registers or refreshes a session, clears the voting
 * caches, sets cookies from the config and checks the profile. It then sends the view to
 * onboarding or to the next screen. The network steps retry every five seconds with no limit, so
 * the chain ends only by succeeding or by the activity stopping. A separate warning timer runs
 * alongside the chain and is disposed when the result arrives.
 */
package com.renleria.tntclub.screens.splash

import android.webkit.CookieManager
import com.renleria.tntclub.base.presenter.ActivityPresenter
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.core.ads.AdsRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.voting.VotingRepository
import com.renleria.tntclub.onboarding.data.OnBoardingRepository
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository
import com.renleria.tntclub.utils.NetworkUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashPresenter internal constructor(
    private val adsRepository: AdsRepository,
    private val configRepository: ConfigRepository,
    private val votingRepository: VotingRepository,
    private val promoVotingRepository: PromoVotingRepository,
    private val registrationRepository: RegistrationRepository,
    private val profileRepository: ProfileRepository,
    val onBoardingRepository: OnBoardingRepository
) : ActivityPresenter<SplashView>() {

    /**
     * Handle of the running startup chain, which onResume checks so that it does not start a
     * second load while one is still live.
     */
    private var loadConfigDisposable: Disposable? = null

    fun onResume() {
        // A resume after a pause without a stop finds the chain still live, so neither the load
        // nor a new warning timer is started again.
        if (loadConfigDisposable == null || loadConfigDisposable!!.isDisposed) {

            // Tells the view every 15 seconds that loading takes too long
            val errorDisposable = Observable.interval(15, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Long>() {
                        override fun onNext(t: Long) {
                            // Fires at 15, 30, 45 seconds and so on until the activity pauses or
                            // the load's onNext disposes the timer.
                            view.showLoadToLong()
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                        }

                        override fun onComplete() {}
                    })

            // Zipped with a one second timer so the splash stays shown at least that long
            loadConfigDisposable = Observable.zip(
                    configRepository.loadConfigSync()
                            .retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }
                            .flatMap { config ->
                                if (config.isUsePubnative) {
                                    // A failed ads config load is turned into false, so it never
                                    // stops startup.
                                    return@flatMap adsRepository.loadAdsConfigSync()
                                            .map { true }.onErrorReturn { false }
                                } else {
                                    return@flatMap Observable.just(false)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .flatMap { loadSession() }
                            .map {
                                // This runs only after the session step has succeeded, so cached
                                // voting data from before registration or update is dropped.
                                votingRepository.clearCache()
                                promoVotingRepository.clearCache()
                                return@map it
                            }
                            .flatMap { Observable.just(true).map { initCookies(it) }.retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } } }
                            .flatMap { loadProfile() }
                            .compose(bindUntilEvent(ActivityEvent.STOP))
                            .observeOn(AndroidSchedulers.mainThread()),
                    Observable.timer(1, TimeUnit.SECONDS),
                    BiFunction { t1: Boolean, _ -> t1 })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : AutoDisposable<Boolean>() {
                        override fun onNext(t: Boolean) {

                            // Chooses the next screen: onboarding appears until the repository
                            // reports it was already shown.
                            if (onBoardingRepository.wasOnBoardingShowed()) {
                                view.onConfigLoaded()
                            } else {
                                view.showOnBoarding()
                            }
                            // Ends the slow-load warning as soon as the splash has a result, while
                            // the timer's pause binding covers the case where no result arrives.
                            errorDisposable.dispose()
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                        }
                    })
        }
    }

    // Emits true when a new session was registered, false when an existing one was updated
    private fun loadSession(): Observable<Boolean> {
        // An existing session is refreshed and emits false, and a new one is registered and emits
        // true. Either call is resubscribed five seconds after every failure, with no retry limit.
        return if (registrationRepository.hasDSession()) {
            registrationRepository.update()
                    .andThen(Observable.just(false))
                    .retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }
        } else {
            registrationRepository.registerSync()
                    .andThen(Observable.just(true))
                    .retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }
        }
    }

    /**
     * Called inside a retried map, so an exception thrown while setting cookies makes this run
     * again after five seconds. The Boolean passes through unchanged.
     */
    private fun initCookies(it: Boolean): Boolean {
        NetworkUtils.initCookies(configRepository.getConfig());
        return it
    }

    // Emits whether the user is logged in; logs out and clears cookies when the profile has no passmedia id
    private fun loadProfile(): ObservableSource<Boolean> {
        // Without a stored token the step emits false at once and makes no profile request.
        return if (!registrationRepository.hasToken()) {
            Observable.just(false)
        } else profileRepository.getUserResponseShortSync()
                .map { userProfileResponse ->
                    val passmediaId = userProfileResponse.passmediaId
                    userProfileResponse.getToken()?.let {
                        // The stored token is replaced only when one already exists and differs.
                        // For example, stored A and response B stores B. A null stored token is
                        // left as it is.
                        if (registrationRepository.token != null
                                && it != registrationRepository.token) {
                            registrationRepository.putToken(it)
                        }
                    }
                    if (!passmediaId.isNullOrEmpty()) {
                        // A non-empty passmedia id counts as logged in. Any request error also
                        // becomes false through onErrorReturn, so this step never fails the chain.
                        true
                    } else {
                        registrationRepository.doLogout()
                        val cookieManager = CookieManager.getInstance()
                        // Passing a null callback removes the cookies without notification, and
                        // flush then writes the emptied cookie store to persistent storage.
                        cookieManager.removeAllCookies(null)
                        cookieManager.flush()
                        false
                    }
                }.onErrorReturn { false }
    }
}
