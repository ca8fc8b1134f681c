/*
 * The holder wires its edit and remove buttons once; each button passes the currently bound
 * address id to its callback. bind formats the address parts into one line of text. unbind clears
 * the id, so taps on a recycled row do nothing until the row is bound again.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R

/**
 * Draws an AddressViewModel with its edit and remove buttons, which get the address id.
 */
class AddressDelegate(
        private val onEdit: (id: Int) -> Unit,
        private val onRemove: (id: Int) -> Unit
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = AddressViewHolder(parent)

    inner class AddressViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_address) {

        private var addressId: Int? = null

        init {
            // Both listeners read addressId when tapped, not when set, so they follow whichever
            // address is currently bound.
            itemView.findViewById<View>(R.id.btnItemAddressEdit).setOnClickListener { addressId?.let(onEdit) }
            itemView.findViewById<View>(R.id.btnItemAddressRemove).setOnClickListener { addressId?.let(onRemove) }
        }

        override fun bind(item: PostType) {
            item as AddressViewModel
            addressId = item.id
            val text = with(item) {
                // The apartment decides the template: a non-empty apartment fills seven parts,
                // otherwise six parts are filled and no empty flat slot is printed. Other empty
                // parts are still passed through unchanged.
                if (apartment.isNotEmpty()) {
                    itemView.context.getString(R.string.short_address_template, index, country, city, street, house, build, apartment)
                } else {
                    itemView.context.getString(R.string.short_address_without_flat_template, index, country, city, street, house, build)
                }
            }
            itemView.findViewById<TextView>(R.id.tvItemAddressText).text = text
        }

        override fun unbind() {
            addressId = null
        }
    }
}
