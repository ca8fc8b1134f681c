/*
 * Subscriber that casts each emitted item to String and hands it to the presenter's updatePixel.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.base.repository.api.AutoDisposable

internal class PixelUpdateSubscriber(private val presenter: FeedSecretPresenter) : AutoDisposable() {
    override fun onNext(t: Any) {
        this.presenter.updatePixel(t as String)
    }
}
