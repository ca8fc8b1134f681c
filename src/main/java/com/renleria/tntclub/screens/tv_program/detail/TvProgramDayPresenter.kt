package com.renleria.tntclub.screens.tv_program.detail

import android.net.Uri

import com.renleria.repository.tvprogram.TvProgramRepository
import com.renleria.repository.tvprogram.models.SubscribeShowResp
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.systemdata.ResourceUtils

import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * One day of the TV program. A tap on the bell of a coming show subscribes to a reminder of it, or
 * unsubscribes when it is already subscribed; a tap on the current show opens the live broadcast.
 */
class TvProgramDayPresenter(
    private val tvProgramRepository: TvProgramRepository,
    private val registrationRepository: RegistrationRepository
) : FragmentPresenter<TvProgramDayView>() {

    lateinit var redirectHandlerKt: RedirectHandlerKt

    lateinit var resourceUtils: ResourceUtils

    fun loadData(date: Long) {
        compositeDisposable.add(tvProgramRepository.getProgramForDay(date)
            .doOnSubscribe { view.showLoading() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    view.showError(it)
                },
                onNext = view::setInfo
            ))
    }

    fun onTvShowClicked(id: String, isCurrent: Boolean, isSubscribed: Boolean) {
        when {
            isCurrent -> redirectHandlerKt.handleRedirect(Uri.parse(LIVE_LINK))
            isSubscribed -> compositeDisposable.add(tvProgramRepository.unsubscribeToShow(id)
                .subscribeBy(onError = ::onSubscriptionError) { response ->
                    if (onSubscription(response, id, false)) {
                        view.showUnsubscribeToast(resourceUtils.getString(R.string.tv_program_unsubscribed))
                    }
                })
            else -> compositeDisposable.add(tvProgramRepository.subscribeToShow(id)
                .subscribeBy(onError = ::onSubscriptionError) { response ->
                    if (onSubscription(response, id, true)) {
                        view.showSubscribeDialog(
                            resourceUtils.getString(R.string.tv_program_subscribed_title),
                            resourceUtils.getString(R.string.tv_program_subscribed_message)
                        )
                    }
                })
        }
    }

    /** The row changes only when the server took the change; otherwise its errors are shown. */
    private fun onSubscription(response: SubscribeShowResp, id: String, subscribed: Boolean): Boolean {
        if (response.isSuccess) {
            view.subscribeVideo(subscribed, id)
        } else {
            onSubscriptionError(IllegalStateException(response.errors?.joinToString()))
        }
        return response.isSuccess
    }

    private fun onSubscriptionError(e: Throwable) {
        Timber.e(e)
        view.showErrorAlert(e, null)
    }

    companion object {
        /** The redirect item of the live broadcast in the config. */
        private const val LIVE_LINK = "tntclub://live"
    }
}
