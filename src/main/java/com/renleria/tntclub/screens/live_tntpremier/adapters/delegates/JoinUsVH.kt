/*
 * Binds the join-us row from a PostTntPremierJoinUsItem: title and button text, a hint that
 * follows focus and typed text, and a submit that sends the typed text through the adapter's
 * shared submit stream.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.adapters.TntPremierRvAdapter
import com.jakewharton.rxbinding2.widget.RxTextView

class JoinUsVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.tntpremier_join_us_view) {
    override fun bind(item: PostType) {
        with(itemView) {
            // Any item that is not a PostTntPremierJoinUsItem throws here.
            item as PostTntPremierJoinUsItem
            findViewById<TextView>(com.renleria.tntclub.R.id.tvTntpremierFrgJoinTitle).text = item.header

            // The caption is shown as a hint only while the field is unfocused or empty
            val editTextTntpremierFrgJoin = findViewById<EditText>(com.renleria.tntclub.R.id.etTntpremierFrgJoin)
            // Gaining focus clears the hint even while the field is empty; losing focus restores
            // the upper-cased caption.
            editTextTntpremierFrgJoin.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editTextTntpremierFrgJoin.hint = ""
                } else {
                    editTextTntpremierFrgJoin.hint = item.caption.toUpperCase()
                }
            }
            // textChanges emits the current text on subscribe, so the hint is set at bind time;
            // typing, say, "a" then clears it.
            RxTextView.textChanges(findViewById<EditText>(com.renleria.tntclub.R.id.etTntpremierFrgJoin))
                .subscribe {
                    editTextTntpremierFrgJoin.hint =
                            if (it.isBlank()) item.caption.toUpperCase() else ""
                }

            findViewById<Button>(com.renleria.tntclub.R.id.btnTntpremierSubmitButton).apply {
                text = item.button
                setOnClickListener {
                    // Clearing focus first runs the focus listener, which restores the caption
                    // hint, before the text is emitted.
                    this@with.findViewById<EditText>(com.renleria.tntclub.R.id.etTntpremierFrgJoin).clearFocus()
                    TntPremierRvAdapter.onSubmitButtonCLickListener.invoke().onNext(editTextTntpremierFrgJoin.text.toString())
                }
            }
        }
    }
}
