/*
 * Renders MerchPost items as list rows. The view holder casts each bound item to MerchPost, loads
 * its image as a circle, and fills the title and subtitle. When a non-blank coupon code is
 * present, tapping the subtitle copies the code to the clipboard and shows a toast. unbind clears
 * the image view so a recycled row does not keep the previous picture, while the delegate itself
 * only creates holders.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.adapters

import android.view.ViewGroup
import android.widget.Toast

import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.copyTextToClipboard
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ResourceUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_merchandise.view.*

class MerchDelegate : AdapterDelegate<PostType> {

    class MerchViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_merchandise) {

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var resUtils: ResourceUtils

        override fun bind(item: PostType) {
            // Throws ClassCastException for any other PostType, so this delegate may only be
            // registered under the key that MerchPost reports.
            item as MerchPost
            val couponCode = item.couponCode
            // Null and whitespace-only codes both fail this check, so no listener is attached in
            // those cases.
            if (couponCode?.isNotBlank()==true) {
                itemView.tvItemMerchDescription.setOnClickListener {
                    // The coupon string resource serves as the clipboard label, and the raw code
                    // is the copied text.
                    itemView.context.copyTextToClipboard(resUtils.getString(R.string.coupon), couponCode)
                    Toast.makeText(itemView.context, resUtils.getString(R.string.code_copied), Toast.LENGTH_SHORT).show()
                }
            }

            imageLoader
                    .byImageId(item.imageId)
                    .setTransformStrategy(Transform.Circle)
                    .into(itemView.ivItemMerchImage)
            itemView.tvItemMerchTitle.text = item.title
            itemView.tvItemMerchDescription.text = item.subTitle

        }

        /**
         * Cancels or clears any pending load for this row's image before the holder is reused.
         */
        override fun unbind() {
            imageLoader.clearView(itemView.ivItemMerchImage)
        }
    }

    override fun createViewHolder(parent: ViewGroup) = MerchViewHolder(parent)
}
