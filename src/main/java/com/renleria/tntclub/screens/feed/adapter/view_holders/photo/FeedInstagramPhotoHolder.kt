/*
 * Shows a post's photos in a horizontal ViewPager2 with a scrolling dot indicator and an "n of
 * total" counter. One FeedPhotoPagerAdapter is created on the first bind. Later binds with a
 * different model reset the pager and indicator to page 0 and replace the adapter's items. Each
 * bind also refreshes the counter, swaps in a fresh page callback and sets the pager height from
 * the first photo's aspect ratio.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.feed.PhotoClickListener
import com.renleria.tntclub.screens.feed.adapter.FeedPhotoInstagramModel
import com.renleria.tntclub.screens.feed.adapter.FeedPhotoPagerAdapter
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.systemdata.ViewUtilsKt

import kotlinx.android.synthetic.main.feed_photo_slide_main_holder.view.*

class FeedInstagramPhotoHolder(
    parent: ViewGroup,
    private val imageClickListener: PhotoClickListener
) : BaseViewHolder<BaseFeedViewModel>(parent, R.layout.feed_photo_slide_main_holder) {

    // Must be assigned before the first bind, because bind reads screenWidth from it.
    lateinit var viewUtil: ViewUtilsKt

    private lateinit var adapter: FeedPhotoPagerAdapter

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private lateinit var itemViewModel: BaseFeedViewModel

    override fun bind(item: BaseFeedViewModel) {
        // Stores only the first model bound. Later changes go through the comparison in the else
        // branch.
        if (!::itemViewModel.isInitialized) itemViewModel = item

        if (itemView.vpFeedPhotoPager.adapter == null) {
            adapter = FeedPhotoPagerAdapter(imageClickListener)

            itemView.vpFeedPhotoPager.adapter = adapter
            adapter.add(item.feedImageModels.mapIndexed { i, model ->
                FeedPhotoInstagramModel(model.imageUrl, i, item.apiPost)
            })
        }
        else {
            // Uses equals, so a model equal to the current one keeps the pager's page and items.
            if (itemViewModel != item) {

                itemView.vpFeedPhotoPager.currentItem = 0

                itemView.spScrollIndicator.setCurrentPosition(0)

                adapter.replaceAll(item.feedImageModels.mapIndexed { i, model ->
                    FeedPhotoInstagramModel(model.imageUrl, i, item.apiPost)
                })

                itemViewModel = item
            }
        }

        itemView.spScrollIndicator.attachToPager(itemView.vpFeedPhotoPager, ViewPager2Attacher())

        itemView.tvFeedPhotoCounter.text = itemView.resources.getString(
            R.string.feed_photo_slider_count,
            itemView.vpFeedPhotoPager.currentItem + 1,
            item.feedImageModels.size
        )

        // Unregisters the callback from the previous bind so callbacks do not pile up on the pager
        // as the holder is reused.
        pageChangeCallback?.let { itemView.vpFeedPhotoPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    itemView.tvFeedPhotoCounter.text = itemView.resources.getString(
                        R.string.feed_photo_slider_count,
                        position + 1,
                        item.feedImageModels.size
                    )
                }
            }.also { itemView.vpFeedPhotoPager.registerOnPageChangeCallback(it) }

        // Height is screen width divided by the first image's ratio, e.g. 1080 / 1.5 = 720 px. An
        // empty image list throws IndexOutOfBoundsException here.
        itemView.vpFeedPhotoPager.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            (viewUtil.screenWidth / item.feedImageModels[0].aspectRatio).toInt()
        )
    }
}
