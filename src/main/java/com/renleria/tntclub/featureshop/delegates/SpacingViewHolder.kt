/*
 * View holder that resizes its row so it acts as a gap, converting dp sizes to pixels through
 * viewUtils.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ViewUtilsKt

class SpacingViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_spacing) {

    /**
     * Must be assigned before the first bind of a horizontal or vertical space, or bind throws.
     */
    lateinit var viewUtils: ViewUtilsKt

    override fun bind(item: PostType) {
        // Any item that is not a Gap fails here with a ClassCastException. Fill keeps the current
        // layout params unchanged.
        item as Gap
        when (item) {
            is HorizontalSpace -> itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.dpToPx(item.heightDp))
            is VerticalSpace -> itemView.layoutParams = ViewGroup.LayoutParams(viewUtils.dpToPx(item.widthDp), ViewGroup.LayoutParams.MATCH_PARENT)
            is Fill -> Unit
        }
    }
}
