/*
 * Lists invitation dates. Each row shows a date string and a places count formatted through a
 * string template. Tapping a row passes the bound InviteDateVM to the onSelectDate callback given
 * to the delegate, which the inner holders reach through their outer instance.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_invite_date.view.*

class InviteDateDelegate(
    private val onSelectDate: (InviteDateVM) -> Unit
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): InviteDateVH {
        return InviteDateVH(parent)
    }

    inner class InviteDateVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_invite_date) {

        /**
         * Holds the bound item for the click listener and is cleared in unbind, so a tap on an
         * unbound row does nothing.
         */
        private var itemId: InviteDateVM? = null

        /**
         * Must be injected before bind; the lateinit property throws if it is read first.
         */
        @Inject
        lateinit var resourceUtils: ResourceUtils

        init {
            // Set once per holder and reads itemId at tap time, so a recycled holder reports its
            // current item.
            itemView.setOnClickListener {
                itemId?.let { onSelectDate(it) }
            }
        }

        override fun bind(item: PostType) {
            with(item as InviteDateVM) {
                itemId = item
                itemView.apply {
                    tvItemInviteDateDate.text = item.dateStr
                    // The places value is passed as the format argument of places_template.
                    tvItemInviteDatePlaces.text = resourceUtils.getString(R.string.places_template, item.places)
                }
            }
        }

        override fun unbind() {
            itemId = null
        }
    }
}
