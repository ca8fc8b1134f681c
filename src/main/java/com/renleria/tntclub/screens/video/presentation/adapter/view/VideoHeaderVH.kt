/*
 * Holder for the header carousel, a ViewPager filled by FeaturedPagerAdapter with promo and native
 * ad pages. Each bind attaches the adapter, reports the first page, replaces the previous
 * page-change listener with a new one and then sets the data. Reports go through sendPixel, but
 * only for pages of type PROMO; ad pages report nothing.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.view

import androidx.viewpager.widget.ViewPager
import android.view.ViewGroup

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

class VideoHeaderVH(parent: ViewGroup, private val sendPixel: (pixel: String) -> Unit)
    : BaseViewHolder<PostType>(parent, R.layout.video_header_item) {
    // One adapter per holder, reused across binds; its two delegates are added once in init.
    private val adapter = FeaturedPagerAdapter()
    // Holds the listener from the previous bind so it can be removed; without this each rebind
    // would add another listener and send a pixel several times per page change.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        adapter.addDelegate(PromoVideoPagerDelegate())
        adapter.addDelegate(AdVideoNativeImagePagerDelegate())
    }

    override fun bind(item: PostType) {
        itemView.apply {
            val postHeader = item as PostHeader
            val promos = postHeader.promos
            featuredViewPager.adapter = adapter
            // The listener added below reports only later selections, so the first page is
            // reported here; an empty promos list throws IndexOutOfBoundsException.
            sendPixelIfPromo(promos[0])
            pageChangeListener?.let { featuredViewPager.removeOnPageChangeListener(it) }
            featuredViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Indexes the promos list captured by this bind, which is the same list handed
                    // to setData below.
                    sendPixelIfPromo(promos[position])
                }
            }.also { pageChangeListener = it })
            adapter.setData(promos)
        }
    }

    // Posts of other types are skipped, so the cast to PromoVideoPagerPost only runs for PROMO
    // posts.
    private fun sendPixelIfPromo(post: PostType) {
        if (post.postType == Type.PROMO) {
            val promoPost = post as PromoVideoPagerPost
            sendPixel(promoPost.promo.defaultPixel)
        }
    }
}
