/*
 * Each ActorViewHolder inflates item_actor and keeps the id of the bound actor. bind shows the
 * name and loads the image by id through imageLoader, which must be set before the first bind.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import javax.inject.Inject

/**
 * Draws an ActorViewItem; onClick gets the actor's id.
 */
class ActorDelegate(private val onClick: (actorId: Int) -> Unit = {}) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = ActorViewHolder(parent)

    inner class ActorViewHolder(root: ViewGroup) : BaseViewHolder<PostType>(root, R.layout.item_actor) {

        @Inject
        lateinit var imageLoader: ImageLoader

        private var actorId: Int? = null

        init {
            // The listener is set once per holder and reads actorId at tap time, so a recycled row
            // reports its current item. After unbind the id is null and taps do nothing.
            itemView.setOnClickListener { actorId?.let(onClick) }
        }

        override fun bind(item: PostType) {
            // Any other PostType throws a ClassCastException here, so this delegate must only
            // receive ActorViewItem rows.
            item as ActorViewItem
            actorId = item.actorId
            itemView.findViewById<TextView>(R.id.tvItemActorName).text = item.title
            imageLoader.byImageId(item.imageId).into(itemView.findViewById<ImageView>(R.id.ivItemActorImage))
        }

        override fun unbind() {
            actorId = null
        }
    }
}
