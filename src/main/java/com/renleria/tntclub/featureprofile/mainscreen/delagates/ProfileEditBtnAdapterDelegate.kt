/*
 * Binds a ProfileEditData item into a single button whose label is the item's description. A tap
 * on the button passes the item's action to its click callback. createViewHolder inflates
 * profile_edit_btn_holder, and bind casts the item and wires the button.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.profile_edit_btn_holder.view.*

class ProfileEditBtnAdapterDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        ProfileEditBtnVH(parent)

    inner class ProfileEditBtnVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_edit_btn_holder) {
        @Inject
        lateinit var resourceUtils: ResourceUtils

        override fun bind(item: PostType) {
            // Any other PostType reaching this holder makes the cast throw ClassCastException.
            val data = item as ProfileEditData
            with(itemView) {
                btnProfileEditBtn.setOnClickListener {
                    // Here action is non-null, so every tap calls click.
                    data.click(data.action)
                }

                btnProfileEditBtn.setText(data.description)
            }
        }
    }
}
