/*
 * Builds list rows that show a category image and title and report taps with the row's OrderType.
 * createViewHolder makes one CategoryVH per row. bind casts the item to CategoryViewModel, stores
 * its type for the click listener and loads the image through ImageLoader. unbind clears the type,
 * so later taps do nothing.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R

import javax.inject.Inject

/**
 * onClick defaults to a no-op, so a delegate built without a handler still renders rows but
 * ignores taps.
 */
class CategoryDelegate(val onClick: (OrderType) -> Unit = {}) : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> {
        return CategoryVH(parent)
    }


    inner class CategoryVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.category_item) {
        /**
         * Nothing shown here assigns this, so it must be injected before the first bind, or
         * reading the lateinit property throws UninitializedPropertyAccessException.
         */
        @Inject
        lateinit var imageLoader: ImageLoader

        var type: OrderType? = null

        init {
            itemView.setOnClickListener { type?.run { onClick.invoke(this) } }
        }

        override fun bind(item: PostType) {
            // Throws ClassCastException if any other PostType reaches this holder.
            item as CategoryViewModel
            type = item.type
            val tvDes = itemView.findViewById<TextView>(R.id.tvDesCategory)
            tvDes.text = item.title
            val imageLoadListener = imageLoader.byImageId(item.imageId)
            imageLoadListener.into(itemView.findViewById(R.id.ivCategory) as ImageView)

        }

        override fun unbind() {
            type = null
        }
    }

}
