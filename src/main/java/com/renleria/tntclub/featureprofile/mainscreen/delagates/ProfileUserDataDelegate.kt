/*
 * Renders ProfileUserData rows in a PostType list. The delegate creates a view holder that
 * inflates the user-data layout, and bind fills the description and value text views and wires the
 * container click.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R

class ProfileUserDataDelegate: AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = ProfileUserDataVH(parent)

    inner class ProfileUserDataVH(parent: ViewGroup): BaseViewHolder<PostType>(parent, R.layout.profile_user_data_holder) {
        override fun bind(item: PostType) {
            // The cast throws ClassCastException for any other PostType, so this delegate must
            // only receive ProfileUserData items.
            val post = item as ProfileUserData
            val header = itemView.findViewById<AppCompatTextView>(R.id.tvProfileUserDataDesc)
            // description is a string resource id
            header.setText(post.description)
            val data = itemView.findViewById<AppCompatTextView>(R.id.tvProfileUserdData)
            data.text = post.userData
            // With no callback, no click listener is attached; with one, a tap passes the shown
            // text and the action label to it.
            post.passMediaClick?.let { listener ->
                itemView.findViewById<ConstraintLayout>(R.id.clProfileUserDataContainer).setOnClickListener {
                    listener.invoke(post.userData, post.action)
                }
            }
        }

    }

}
