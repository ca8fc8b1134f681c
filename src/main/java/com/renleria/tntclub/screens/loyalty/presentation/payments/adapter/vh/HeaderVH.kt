/*
 * Renders the payments header with an info icon and a cash-back switch, and forwards user actions
 * into PaymentsAdapter's shared listeners. The listeners are wired once in init, and bind only
 * restores the switch state from PostPaymentsHeader.enabled.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.vh

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.PaymentsAdapter
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostPaymentsHeader

class HeaderVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.new_loyalty_footer_cash_back) {

    /**
     * A single listener instance is kept so bind can detach and reattach the same object; it emits
     * the switch's new checked state.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _: CompoundButton, isChecked: Boolean -> PaymentsAdapter.paymentsCashBackListener().onNext(isChecked) }

    init {
        with (itemView) {
            // A tap on the info icon emits Unit to the shared dialog listener.
            findViewById<ImageView>(R.id.imageViewInfo).setOnClickListener { PaymentsAdapter.dialogClickListener().onNext(Unit) }
            findViewById<Switch>(R.id.newLoyaltySwitch).setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun bind(item: PostType) {
        with (item as PostPaymentsHeader) {
            with (itemView) {
                // detach the listener so setting the state does not emit a change
                findViewById<Switch>(R.id.newLoyaltySwitch).setOnCheckedChangeListener(null)
                findViewById<Switch>(R.id.newLoyaltySwitch).isChecked = enabled
                // The listener is reattached after the programmatic change so that later user
                // toggles are emitted again.
                findViewById<Switch>(R.id.newLoyaltySwitch).setOnCheckedChangeListener(checkedChangeListener)
            }
        }
    }
}
