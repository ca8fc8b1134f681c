/*
 * Renders a product tile with a title, an image and a price plate, and reports the product id to
 * onClick when tapped. The click listener is set once per holder and reads itemId. bind sets
 * itemId and unbind clears it, so a recycled holder only reports the product it currently shows.
 * bind loads the image through imageLoader, and unbind passes the same view to clearView.
 */
package com.renleria.tntclub.featureshop.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.view.TntShopItemPricePlate

import javax.inject.Inject

/**
 * onClick defaults to a no-op, so tiles can be shown without any click handling.
 */
class ProductDelegate(private val onClick: (Int) -> Unit = {}) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
            ProductViewHolder(parent)

    inner class ProductViewHolder(root: ViewGroup) :
            BaseViewHolder<PostType>(root, R.layout.item_product) {

        private var itemId: Int? = null
        // This is a lateinit field, so it must be injected before bind or unbind runs; reading it
        // unset throws UninitializedPropertyAccessException.
        @Inject lateinit var imageLoader: ImageLoader

        init {
            itemView.setOnClickListener {
                itemId?.let { item ->
                    onClick(item)
                }
            }
        }

        override fun bind(item: PostType) {
            item as ProductViewItem
            itemId = item.id

            val tvTitle = itemView.findViewById<TextView>(R.id.tvTntShopProductTitle)
            // A blank title, empty or only whitespace, hides the view. The else branch sets
            // VISIBLE again because holders are reused.
            if (item.title.isBlank()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = item.title
                tvTitle.visibility = View.VISIBLE
            }

            imageLoader.byImageId(item.imageId).into(itemView.findViewById<ImageView>(R.id.ivTntShopProductImage))

            itemView.findViewById<TntShopItemPricePlate>(R.id.pricePlateTntShopPosters).run {
                // The price is set even when the plate is hidden.
                visibility = if (item.isVisibilityPrice) View.VISIBLE else View.GONE
                setPriceValue(item.price)
            }
        }

        override fun unbind() {
            itemId = null
            imageLoader.clearView(itemView.findViewById<ImageView>(R.id.ivTntShopProductImage))
        }

    }
}
