/*
 * Shows a button row whose title comes from a PostButton. A tap emits Unit on
 * MegafonChatAdapter.buttonActionSubscriber and sends an analytics event, and this listener is set
 * once per holder.
 */
package com.renleria.tntclub.screens.megafon.views

import android.view.ViewGroup
import android.widget.Button
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.megafon.adapters.MegafonChatAdapter
import com.renleria.tntclub.screens.megafon.models.PostButton
import com.renleria.tntclub.utils.AnalyticsUtils

class ButtonVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.megafon_button) {


    init {
        itemView.findViewById<Button>(R.id.btnAsk).setOnClickListener {
            MegafonChatAdapter.buttonActionSubscriber.onNext(Unit)
            AnalyticsUtils.sendEvent("megafon2018", "askquestionbutton")
        }
    }

    override fun bind(item: PostType) {
        // The item must be a PostButton; any other PostType throws ClassCastException here.
        val button = item as PostButton
        itemView.findViewById<Button>(R.id.btnAsk).text = button.title
    }

}
