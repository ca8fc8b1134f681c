/*
 * Renders the profile header row with a background image, the avatar, the user name and the city.
 * The holder loads the fixed background with Glide once at construction. bind casts the item to
 * ProfileHeaderData and loads the avatar through the injected imageLoader, with rounded corners
 * sized by avatarImageResizerKt. It also wires the views' clicks back into the item's lambdas.
 * Both injected fields must be set before bind.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.renleria.tntclub.base.image_resizer.AvatarImageResizerKt
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.ImageType
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R

class ProfileHeaderAdapterDelegate : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return ProfileHeaderVH(parent)
    }

    inner class ProfileHeaderVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_header_view_holder) {

        lateinit var avatarImageResizerKt: AvatarImageResizerKt

        lateinit var imageLoader: ImageLoader

        private val headerBackground: AppCompatImageView = itemView.findViewById(R.id.ivProfileHeaderBackground)

        /**
         * Runs once per holder, so recycling the holder never reloads the background.
         */
        init {
            headerBackground.apply {
                Glide.with(this).load(R.drawable.avatar_header_background).into(this)
            }
        }

        override fun bind(dataPost: PostType) {
            val data = dataPost as ProfileHeaderData
            itemView.apply {
                findViewById<AppCompatImageView>(R.id.ivProfileHeaderAvatar).setOnClickListener {
                    data.imageClick(data.avatar)
                }
                // An empty avatar, name or city leaves that view untouched, so after recycling it
                // can still show a previous item's content.
                if (data.avatar.isNotEmpty()) {
                    imageLoader.byImageIdAndType(data.avatar, ImageType.Avatar)
                        .withTransition()
                        .setTransformStrategy(Transform.RoundedCorners(avatarImageResizerKt.avatarIconSize))
                        .into(findViewById<AppCompatImageView>(R.id.ivProfileHeaderAvatar))
                }
                if (data.userName.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvProfileHeaderName).text = data.userName
                }
                if (data.userCity.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvProfileHeaderCity).text = data.userCity
                }
                // After the first tap the name view stops being clickable, so further taps do not
                // call userDataClick. A later bind sets a new listener, which makes the view
                // clickable again.
                findViewById<AppCompatTextView>(R.id.tvProfileHeaderName).setOnClickListener {
                    data.userDataClick(data.action)
                    it.isClickable = false
                }
                // The city stays clickable and calls the same callback with the same action.
                findViewById<AppCompatTextView>(R.id.tvProfileHeaderCity).setOnClickListener { data.userDataClick(data.action) }
            }
        }
    }
}
