/*
 * Binds a row of full-width premier cards to a ViewPager. It calls sendPixel with a card's
 * defaultPixel when the row is bound and again whenever a page is selected.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_tntpremier.adapters.PremiersPagerAdapter

import kotlinx.android.synthetic.main.tntpremier_fullwidth_card_item.view.*

class FullwidthCardVH(parent: ViewGroup, private val sendPixel: (String) -> Unit) :
    BaseViewHolder<PostType>(parent, R.layout.tntpremier_fullwidth_card_item) {

    // This must be assigned before bind; each bind attaches it to featuredViewPager and gives it
    // the cards.
    lateinit var adapter: PremiersPagerAdapter

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun bind(post: PostType) {
        val item = post as PostTntPremierFullwidthItem
        val cards = item.items

        with(itemView) {
            featuredViewPager.adapter = adapter
            // The first card's pixel is sent at once, before any page is selected; this reads
            // cards[0], so cards must not be empty.
            sendPixel.invoke(cards[0].defaultPixel)
            // Removes the listener from the previous bind, so a recycled holder does not send a
            // pixel once for every earlier bind.
            pageChangeListener?.let { featuredViewPager.removeOnPageChangeListener(it) }
            featuredViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                // Selecting the second page gives pos 1 and sends cards[1].defaultPixel from this
                // bind's list.
                override fun onPageSelected(pos: Int) {
                    sendPixel.invoke(cards[pos].defaultPixel)
                }
            }.also { pageChangeListener = it })
            adapter.setData(cards)
        }
    }
}
