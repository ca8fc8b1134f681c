/*
 * Header row view holder that pages through featured promos and ads in a ViewPager, backed by a
 * FeaturedPagerAdapter with promo and native-ad delegates. Each bind reattaches the adapter, fires
 * the tracking pixel for the first item and swaps in a page listener that fires it for each newly
 * selected page. Only after that does it load the data. Pixels go out only for items whose
 * postType is Type.PROMO, through the sendPixel callback.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.FeaturedPagerAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.AdVideoNativeImagePagerDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PromoVideoPagerDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PromoVideoPagerPost
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.Type
import com.renleria.tntclub.screens.video.presentation.adapter.model.PostHeader
import kotlinx.android.synthetic.main.video_header_item.view.*

class VideoHeaderVH(parent: ViewGroup, private val sendPixel: (String) -> Unit) : BaseViewHolder<PostType>(parent, R.layout.video_header_item) {

    private val adapter = FeaturedPagerAdapter()

    // Holds the listener from the previous bind so the next bind can detach it; otherwise
    // listeners would pile up, and a single selection would send one pixel per stale listener.
    private var pageListener: ViewPager.OnPageChangeListener? = null

    init {
        adapter.addDelegate(PromoVideoPagerDelegate())
        adapter.addDelegate(AdVideoNativeImagePagerDelegate())
    }

    // Items of any other type, such as ads, send nothing; a PROMO item is cast to
    // PromoVideoPagerPost and its promo's defaultPixel is reported.
    fun sendPixelIfPromo(postType: PostType) {
        if (postType.postType == Type.PROMO) {
            val promoType = postType as PromoVideoPagerPost
            sendPixel.invoke(promoType.promo.defaultPixel)
        }
    }

    override fun bind(item: PostType) {
        val headerPost = item as PostHeader
        val featuredVideos = headerPost.promos
        itemView.featuredViewPager.adapter = adapter

        // The first page is reported here because the listener added below reacts only to later
        // selections; reading index 0 requires promos to hold at least one item.
        sendPixelIfPromo(featuredVideos[0])

        pageListener?.let { itemView.featuredViewPager.removeOnPageChangeListener(it) }
        itemView.featuredViewPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // featuredVideos is the list captured by this bind, so each position
                        // indexes the same data that is passed to setData below.
                        sendPixelIfPromo(featuredVideos[position])
                    }
                }.also { pageListener = it }
        )

        adapter.setData(featuredVideos)
    }
}
