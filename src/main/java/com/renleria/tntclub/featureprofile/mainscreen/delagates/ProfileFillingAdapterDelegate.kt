/*
 * Turns a ProfileFillingData item into a row with a formatted title text and a progress bar.
 * createViewHolder builds the holder, whose resourceUtils is set by the member injector before
 * bind runs. bind casts the item and updates the views only when progress is non-null, so a null
 * progress leaves whatever a recycled view showed before.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.systemdata.ResourceUtils

class ProfileFillingAdapterDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return ProfileFillongVH(parent)
    }

    inner class ProfileFillongVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_filling_holder) {

        lateinit var resourceUtils: ResourceUtils

        override fun bind(data: PostType) {
            // The cast throws ClassCastException if any other PostType is routed to this delegate.
            val profileFilling = data as ProfileFillingData
            itemView.apply {
                if (profileFilling.progress != null) {
                    val (loadedProgress) = profileFilling
                    // The progress value is the single format argument, so a progress of 40 fills
                    // the title's placeholder with 40.
                    findViewById<AppCompatTextView>(R.id.tvProfileFillingText).text = String.format(resourceUtils.getString(R.string.my_data_fullness_title), loadedProgress)
                    findViewById<ProgressBar>(R.id.pbProfileFillingProgress).progress = loadedProgress!!
                }
            }
        }
    }
}
