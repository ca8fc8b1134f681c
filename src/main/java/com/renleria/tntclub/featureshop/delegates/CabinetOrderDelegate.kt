/*
 * Renders order rows in a list. bind casts the item to CabinetOrderViewModel and fills the image,
 * title, status, time and an optional bonus line, while cash-back rows get a transparent
 * background and no click id. The injected image loader and resource helper are used by both bind
 * and unbind, so injection has to happen before the first bind. A click reports the stored order
 * id through onItemClick. unbind clears that id and the image view, so a recycled holder does not
 * report the previous row's id.
 */
package com.renleria.tntclub.featureshop.delegates

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_cabinet_order.view.*

class CabinetOrderDelegate(private val onItemClick: (Int) -> Unit) : AdapterDelegate<PostType> {

    inner class CabinetOrderViewHolder(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.item_cabinet_order) {

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var resourceUtils: ResourceUtils

        /**
         * Null means a click does nothing. bind sets it only for non-cash-back orders, and unbind
         * resets it to null.
         */
        private var itemId: Int? = null

        init {
            itemView.setOnClickListener {
                itemId?.let { onItemClick(it) }
            }
        }

        override fun bind(item: PostType) {

            item as CabinetOrderViewModel

            itemView.apply {
                if (!item.isCacheBack) {
                    itemId = item.id
                }

                // Resets the image to the placeholder before the new load starts, so the previous
                // row's picture is not left in place.
                ivItemCabinetOrderImage.setImageResource(R.drawable.ic_image_placeholder)
                applyBackgroundByBonusCount(this@apply, item.isCacheBack)

                val loader = loadFromUrlOrId(imageLoader, item.imageIdOrUrl)
                // The error drawable is attached only when the placeholder resolves to a non-null
                // drawable. The circle transform is set after it, and into starts the load.
                resourceUtils.getDrawable(R.drawable.ic_image_placeholder)?.let { drawable ->
                    loader.setTransformStrategy(Transform.ErrorDrawable(drawable))
                }
                loader.setTransformStrategy(Transform.Circle)
                        .into(ivItemCabinetOrderImage)

                tvItemCabinetOrderTitle.text = item.title
                tvItemCabinetOrderStatus.text = item.status
                tvItemCabinetOrderStatus.setTextColor(item.colorStatus)

                tvItemCabinetOrderTime.text = item.time
                // INVISIBLE rather than GONE keeps the space of the bonus views, so rows with and
                // without a bonus keep the same layout.
                if (item.isShowBonusCount) {
                    tvItemCabinetOrderBonusTitle.visibility = View.VISIBLE
                    tvItemCabinetOrderBonusValue.visibility = View.VISIBLE

                    tvItemCabinetOrderBonusValue.text = item.spentBonus
                    tvItemCabinetOrderBonusValue.setTextColor(item.colorBonus)
                } else {
                    tvItemCabinetOrderBonusTitle.visibility = View.INVISIBLE
                    tvItemCabinetOrderBonusValue.visibility = View.INVISIBLE
                }
            }
        }

        override fun unbind() {
            itemId = null

            imageLoader.clearView(itemView.ivItemCabinetOrderImage)
        }

        private fun loadFromUrlOrId(imageLoader: ImageLoader, emblem: String): ImageLoader.Transformer =
                if (emblem.isUrl()) imageLoader.byUrl(emblem)
                else imageLoader.byImageId(emblem)

        private fun String.isUrl() = this.contains("http") && this.contains("://")

        /**
         * Non-cash-back orders get the selectable background plus the tntshop_elevation elevation.
         * Cash-back orders only get a transparent background.
         */
        private fun applyBackgroundByBonusCount(card: View, isCacheBack: Boolean) {
            when {
                !isCacheBack -> {
                    card.background = resourceUtils.getDrawable(R.drawable.bg_order_selectable)
                    ViewCompat.setElevation(card, resourceUtils.getDimension(R.dimen.tntshop_elevation))
                }
                isCacheBack -> {
                    card.background = ColorDrawable(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CabinetOrderViewHolder {
        return CabinetOrderViewHolder(parent)
    }
}
