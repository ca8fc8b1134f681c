/*
 * Backs a ViewPager with one banner image per PremierCard and builds each page's view in code
 * instead of from a layout. instantiateItem returns the page view itself as the page key. That is
 * why isViewFromObject compares the view with that object and destroyItem removes it directly.
 * Card data lives in a private copy that setData replaces, and taps go to one listener shared by
 * every instance.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.PremierCard
import com.renleria.tntclub.ui.AspectRatioImageView

class PremiersPagerAdapter(private val premierGlideHelper: PremierGlideHelper) : PagerAdapter() {
    private val premierCards = mutableListOf<PremierCard>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = premierCards[position]
        val ivBanner = AspectRatioImageView(container.context)
        // The width fills the pager and the height is CARD_HEIGHT in raw pixels, because layout
        // params take pixels.
        ivBanner.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CARD_HEIGHT)
        ivBanner.setAspectRatio(CARD_ASPECT_RATIO)
        ivBanner.scaleType = ImageView.ScaleType.CENTER_CROP
        premierGlideHelper.loadBannerImage(item.image, ivBanner)
        ivBanner.setOnClickListener {
            premierFullWidthCardOnClickListener.invoke().onNext(item)
        }
        (container as ViewPager).addView(ivBanner, 0)
        return ivBanner
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view == anyObject
    }

    override fun getCount() = premierCards.size

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as ImageView)
    }

    fun setData(premierCards: List<PremierCard>) {
        // Lists compare element by element, so rebinding with equal cards skips
        // notifyDataSetChanged. Copying into the private list keeps later changes to the caller's
        // list out of the pager.
        if (this.premierCards != premierCards) {
            this.premierCards.clear()
            this.premierCards.addAll(premierCards)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val CARD_HEIGHT = 200
        private const val CARD_ASPECT_RATIO = 2f

        val premierFullWidthCardOnClickListener: ViewHolderListener<PremierCard> = ViewHolderListener()
    }
}
