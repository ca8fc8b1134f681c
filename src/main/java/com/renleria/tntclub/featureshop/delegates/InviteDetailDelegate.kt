/*
 * Renders the invite detail row, whose date field opens a popup list of the preview's dates. bind
 * keeps the InviteDetailPreview and shows the date flagged as selected. Tapping a popup entry
 * passes its id to onDateSelected, writes its text into the field, moves the selection flag to it
 * and closes the popup. The close handle returned by createAndShow is kept so that unbind can
 * dismiss a list that is still open.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.view.PopupList

class InviteDetailDelegate(private val onDateSelected: (Int) -> Unit) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
            DetailInviteVH(parent)

    inner class DetailInviteVH(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_invite_detail) {

        private var item: InviteDetailPreview? = null

        private var closePopup: (() -> Unit)? = null

        // The popup is built on the first tap and reused after that; key 10 matches
        // InviteDateVM.postType.
        private val dateListPopup: PopupList by lazy {
            PopupList(object : PostAdapter() {
                init {
                    delegates.put(10, InviteDateDelegate() {
                        onDateSelected(it.id)
                        itemView?.findViewById<AutoCompleteTextView>(R.id.tvDate)?.setText(it.dateStr)

                        // Clears the flags of the bound preview first, so only the tapped date is
                        // selected when bind runs again.
                        item?.dates?.forEach { it.isSelected = false }
                        it.isSelected = true

                        closePopup?.invoke()
                    })
                }
            })
        }

        override fun bind(item: PostType) {
            val preview = item as InviteDetailPreview
            this.item = preview

            // If no date is flagged, selectedDate is null and the field is left empty.
            val selectedDate = preview.dates.firstOrNull { it.isSelected }

            itemView.findViewById<AutoCompleteTextView>(R.id.tvDate).setText(selectedDate?.dateStr)

            itemView.findViewById<AutoCompleteTextView>(R.id.tvDate).setOnClickListener { anchor ->
                if (preview.dates.isNotEmpty())
                    closePopup = dateListPopup.createAndShow(anchor, preview.dates)
            }
        }

        override fun unbind() {
            // Dismisses a popup left open when the holder is recycled, then drops the handle so it
            // is not invoked again.
            closePopup?.invoke()
            closePopup = null
        }
    }

}
