/*
 * Renders a TitleValueViewModel row: the delegate creates a holder that inflates item_title_value,
 * and bind fills the title and value TextViews through a private TextView.apply extension. That
 * extension either shows a text with its color and a Roboto bold or regular font, or collapses the
 * view entirely.
 */
package com.renleria.tntclub.featureshop.delegates

import android.graphics.Typeface
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class TitleValueDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): TitleValueVH = TitleValueVH(parent)

    inner class TitleValueVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_title_value) {

        override fun bind(item: PostType) {
            // The unchecked cast throws ClassCastException for any other PostType, so the adapter
            // must route only TitleValueViewModel items to this delegate.
            val model = item as TitleValueViewModel
            itemView.run {
                findViewById<TextView>(R.id.tvItemTitleValueTitle).apply(model.title)
                findViewById<TextView>(R.id.tvItemTitleValueValue).apply(model.value)
            }
        }

        // Shows the text with its color and weight, or hides the view when the text is empty
        private fun TextView.apply(textViewModel: TextViewModel) {
            if (textViewModel.value.isNotEmpty()) {
                text = textViewModel.value
                setTextColor(textViewModel.color)
                // When the font cannot be loaded, getFont returns null and the previous typeface
                // stays. Otherwise the style flag is set to match the chosen font.
                ResourcesCompat.getFont(context, if (textViewModel.isBold) R.font.roboto_bold else R.font.roboto_regular)?.also {
                    setTypeface(it, if (textViewModel.isBold) Typeface.BOLD else Typeface.NORMAL)
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
