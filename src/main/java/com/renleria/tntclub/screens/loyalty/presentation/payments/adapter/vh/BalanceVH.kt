/*
 * Renders a PostBalance row by formatting its balance string into the loyalty_bonus_count resource
 * and showing the result in the balance text view.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostBalance

class BalanceVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.loyalty_balance_item) {

    override fun bind(item: PostType) {
        // Any item that is not a PostBalance throws ClassCastException here.
        with(item as PostBalance) {
            itemView.findViewById<TextView>(R.id.balance).text = itemView.context.getString(R.string.loyalty_bonus_count, balance)
        }
    }

}
