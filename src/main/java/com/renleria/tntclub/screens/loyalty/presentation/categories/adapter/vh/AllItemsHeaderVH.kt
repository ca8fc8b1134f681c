/*
 * Header row view holder that inflates new_loyalty_footer_cash_back; it sets a click listener on
 * imageViewInfo once at construction, and bind only accepts PostCategoriesAllItemsHeader items.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostCategoriesAllItemsHeader
import kotlinx.android.synthetic.main.new_loyalty_footer_cash_back.view.*

class AllItemsHeaderVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.new_loyalty_footer_cash_back){

    init {
        itemView.imageViewInfo.setOnClickListener {

        }
    }

    // The cast throws ClassCastException if the adapter routes any other PostType here.
    override fun bind(item: PostType) {
        val data = item as PostCategoriesAllItemsHeader
    }
}
