/*
 * Renders one person row and reports taps on it. bind casts the item to PostPerson, keeps its id,
 * fills the name and nickname texts and loads the avatar through Glide. The click listener set in
 * init publishes that kept id to the click stream shared through PersonsAdapter's companion.
 */
package com.renleria.tntclub.screens.projects.presentation.persons.adapter

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper
import com.renleria.tntclub.screens.stars.core.StarsImageResizer

import kotlinx.android.synthetic.main.project_person_view_holder.view.*

class PersonVH(viewGroup: ViewGroup) : BaseViewHolder<PostType>(viewGroup, R.layout.project_person_view_holder) {

    lateinit var personId: String

    init {
        // The listener reads personId at tap time, so bind must have run before a tap is handled.
        itemView.setOnClickListener { PersonsAdapter.personsClickListener.invoke().onNext(personId) }
    }

    override fun bind(item: PostType): Unit = with(itemView) {
        // Any PostType that is not a PostPerson throws ClassCastException here; PersonsAdapter
        // registers this holder's delegate under key 2, the postType that PostPerson returns.
        item as PostPerson
        this@PersonVH.personId = item.id

        person_title_text_view.text = item.name
        person_role_text_view.text = item.nickName
        // One size value feeds both the avatar URL and the Glide request.
        val avatarSize = StarsImageResizer.getListAvatarSize()
        val avatarUrl = StarsImageResizer.getAvatarIcon(item.avatar, avatarSize)
        StarsGlideHelper.getInstance().getStarListIconRequest(avatarUrl, avatarSize)
                .into(person_image_view)
    }

}
