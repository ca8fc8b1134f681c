/*
 * Renders a PostDay row by copying its date string unchanged into the date text view, with no
 * formatting applied.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostDay

class DayVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.loyalty_day_item) {

    override fun bind(item: PostType) {
        // Binding any item that is not a PostDay throws ClassCastException.
        with(item as PostDay) {
            itemView.findViewById<TextView>(R.id.date).text = date
        }
    }

}
