/*
 * Function that passes each received list to the presenter's handleFeedList, for use as a
 * callback.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

class FeedSecretPresenterLambda30(private val presenter: FeedSecretPresenter) : Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        presenter.handleFeedList(p1)
    }
}
