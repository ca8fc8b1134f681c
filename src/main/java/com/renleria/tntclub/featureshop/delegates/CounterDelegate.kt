/*
 * Shows a count with minus and plus buttons. Each button runs its callback first. Only when that
 * callback returns true does the holder re-read count from the bound CounterViewModel and redraw
 * it, so count must be changed elsewhere on that model. bind sets the initial text and unbind
 * drops the model. After unbind, taps still run the callbacks but redraw nothing.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

class CounterDelegate(private val incrementCallback: () -> Boolean,
                      private val decrementCallback: () -> Boolean) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup) = CounterVH(parent)

    inner class CounterVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_counter) {

        // This is the instance passed to bind, so changes made elsewhere to its var count appear
        // on the next accepted click.
        private var model: CounterViewModel? = null

        init {
            itemView.findViewById<FrameLayout>(R.id.flDecrementButtonContainer).setOnClickListener {
                updateCounterViewFromModelIfPossibly(decrementCallback)
            }
            itemView.findViewById<FrameLayout>(R.id.flIncrementButtonContainer).setOnClickListener {
                updateCounterViewFromModelIfPossibly(incrementCallback)
            }
        }

        override fun bind(item: PostType) {
            this.model = item as CounterViewModel
            itemView.findViewById<TextView>(R.id.tvCount).text = model!!.count.toString()
        }

        override fun unbind() {
            this.model = null
        }

        // For example, with count at 3, tapping plus lets the increment callback set it to 4 and
        // return true, so tvCount shows 4. If the callback returns false, the text stays 3 even if
        // count changed.
        private fun updateCounterViewFromModelIfPossibly(checkAvailableChangeCounter: () -> Boolean) {
            if (checkAvailableChangeCounter.invoke()) { // если нельзя менять количество, то мы ничего и не будем делать
                model?.count?.toString()?.let { newCount ->
                    itemView.findViewById<TextView>(R.id.tvCount).text = newCount
                }
            }
        }
    }
}
