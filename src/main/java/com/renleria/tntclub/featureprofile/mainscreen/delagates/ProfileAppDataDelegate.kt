/*
 * Binds a ProfileAppData item into a row that shows its text and image and passes its action to
 * its click callback when tapped. createViewHolder builds a ProfileAppDataVH inflated from
 * profile_app_data_holder, and bind then casts the item and wires the views.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.profile_app_data_holder.view.*

class ProfileAppDataDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        ProfileAppDataVH(parent)

    inner class ProfileAppDataVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_app_data_holder) {
        @Inject
        lateinit var resourceUtils: ResourceUtils

        override fun bind(item: PostType) {
            // Any other PostType reaching this holder makes the cast throw ClassCastException.
            val vhData = item as ProfileAppData
            with(itemView) {
                tvProfileAppInfoDesc.setText(vhData.desc)
                ivProfileAppInfo.setImageResource(vhData.imageId)

                clProfileAppDataContainer.setOnClickListener {
                    // With a null action the tap does nothing, so click is never called without an
                    // action.
                    vhData.action?.let { action ->
                        vhData.click(action)
                    }
                }
            }
        }
    }
}
