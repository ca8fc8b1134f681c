/*
 * Shows a question input field in a list and raises the soft keyboard after the first layout.
 * Every text change is forwarded to MegafonAskDetailAdapter.askInputSubscriber. Both are set up
 * once per holder in init, and bind does nothing.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonAskDetailAdapter
import com.renleria.tntclub.utils.TextUtils
import com.jakewharton.rxbinding2.widget.RxTextView

class AskVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_ask) {

    init {
        val editText = itemView.findViewById<EditText>(R.id.vInput)
        // The listener removes itself after running, so the keyboard is requested only on the
        // first layout pass, not on every relayout.
        editText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                TextUtils.showKeyboard(editText)
                editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Sends the full current text after each edit, or an empty string when the editable is
        // null.
        RxTextView.afterTextChangeEvents(itemView.findViewById<EditText>(R.id.vInput))
                .subscribe { event -> MegafonAskDetailAdapter.askInputSubscriber.onNext(event?.editable()?.toString() ?: "") }
    }

    override fun bind(item: PostType) {

    }

}
