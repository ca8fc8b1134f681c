/*
 * Binds a ProfileBottomSheetItem into a row with an optional icon, optional text and an optional
 * tap callback. createViewHolder inflates profile_bottom_sheet_item, and bind casts the item and
 * sets each view only when its value is present.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import kotlinx.android.synthetic.main.profile_bottom_sheet_item.view.*

class ProfileBottomSheetDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        ProfileBottomSheetVH(parent)

    inner class ProfileBottomSheetVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_bottom_sheet_item) {

        override fun bind(item: PostType) {
            val data = item as ProfileBottomSheetItem
            with(itemView) {
                // With a null iconId or desc, the matching view is not set at all in this bind.
                data.iconId?.let {
                    ivProfileBottomSheetImage.setImageResource(it)
                }
                data.desc?.let {
                    tvProfileBottomSheetDesc.setText(it)
                }

                clProfileBottomSheetItemContainer.setOnClickListener {
                    // A null click makes the tap a no-op, though the listener is still attached.
                    data.click?.invoke()
                }
            }
        }

    }
}
