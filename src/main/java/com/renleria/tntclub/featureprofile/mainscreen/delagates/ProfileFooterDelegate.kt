package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.systemdata.ResourceUtils

class ProfileFooterDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return ProfileFooterVH(parent)
    }

    inner class ProfileFooterVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_footer_holder) {

        lateinit var resourceUtils: ResourceUtils

        override fun bind(data: PostType) {
            val profileFooter = data as ProfileFooter
            itemView.findViewById<AppCompatTextView>(R.id.tvProfileFooterCopyright).text = resourceUtils.getString(profileFooter.copyright, profileFooter.year)
            itemView.findViewById<AppCompatTextView>(R.id.tvProfileFooterQuestionDesc).text = resourceUtils.getString(profileFooter.helpingInfo)
            // A null email sets null text, which the TextView shows as empty.
            itemView.findViewById<AppCompatTextView>(R.id.tvProfileFooterHelpingEmail).text = profileFooter.email
            itemView.findViewById<AppCompatTextView>(R.id.tvProfileFooterHelpingEmail).setOnClickListener { profileFooter.click() }
        }
    }

}
