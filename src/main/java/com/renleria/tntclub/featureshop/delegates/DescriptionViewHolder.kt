/*
 * Binds a DescriptionViewModel to a text row and collapses the whole row when the text is blank.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class DescriptionViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_description) {

    /**
     * Whitespace-only text counts as blank: "  " sets the row GONE and leaves the old
     * tvDescription text in place. "Size M" sets the text and makes the row VISIBLE again, which
     * matters when a hidden recycled row is reused.
     */
    override fun bind(item: PostType) {
        (item as DescriptionViewModel).let { model ->
            itemView?.apply {
                if (model.description.isNotBlank()) {
                    findViewById<TextView>(R.id.tvDescription).text = model.description
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }
}
