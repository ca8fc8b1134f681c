/*
 * Maps each numeric post type to a delegate that builds its payments-list view holder. It also
 * keeps two companion listeners, shared across adapter instances, that HeaderVH pushes user events
 * into.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.delegate.BalanceDelegate
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.delegate.DayDelegate
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.delegate.HeaderDelegate
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.delegate.SuccessOfferDelegate

class PaymentsAdapter : PostAdapter() {

    /**
     * Each key must equal its model's postType (header 1, offer 2, balance 3, day 5), or the view
     * holder's cast fails.
     */
    init {
        // keys are the post types returned by the matching models
        delegates.append(1, HeaderDelegate())
        delegates.append(3, BalanceDelegate())
        delegates.append(2, SuccessOfferDelegate())
        delegates.append(5, DayDelegate())
    }

    companion object {

        val dialogClickListener = ViewHolderListener<Unit>()
        val paymentsCashBackListener = ViewHolderListener<Boolean>()

    }

}
