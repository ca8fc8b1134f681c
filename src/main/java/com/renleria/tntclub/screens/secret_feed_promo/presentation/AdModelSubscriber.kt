/*
 * Starts a PubNative ad request for each feed ad model received and flags the model as loading. On
 * success the listener stores the returned ad on the model and redraws the presenter's feed. On
 * failure, whether thrown at start or reported later, the model is removed from the feed list.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdModel

import net.pubnative.sdk.core.request.PNAdModel
import net.pubnative.sdk.core.request.PNRequest

import timber.log.Timber

internal class AdModelSubscriber(private val presenter: FeedSecretPresenter?) : AutoDisposable<Any>() {
    override fun onNext(t: Any) {
        val adModel = t as FeedPostAdModel

        // Stays true until a successful load clears it; a failed model is removed from the list
        // instead.
        adModel.admodelLoading = true
        val pnRequest = PNRequest()
        val startTime = System.currentTimeMillis()
        try {
            pnRequest.start(TntApp.getAppContext(), adModel.adItem.placementName,
                AdRequestListener(adModel, startTime))
        } catch (e: Exception) {
            if (presenter!!.feedViewModels.remove(adModel)) {
                presenter.view!!.setFeedModels(presenter.feedViewModels, false)
            }
        }

    }

    private inner class AdRequestListener(private val adModel: FeedPostAdModel, private val startTime: Long) : PNRequest.Listener {

        override fun onPNRequestLoadFinish(model: PNAdModel) {
            adModel.admodelLoading = false
            adModel.adModel = model
            presenter!!.view?.setFeedModels(presenter.feedViewModels, false)
        }

        override fun onPNRequestLoadFail() {
            // Removal on a reported failure happens only while a view is attached.
            if (presenter!!.view != null) {
                if (presenter.feedViewModels.remove(adModel)) {
                    presenter.view!!.setFeedModels(presenter.feedViewModels, false)
                }
            }
            // Logs the milliseconds elapsed since the request started.
            Timber.e("%s fail time", System.currentTimeMillis() - startTime)
        }
    }
}
