/*
 * Builds the fixed list of six onboarding pages. Each page has an HTML-formatted title, a sticker
 * drawable, a portrait drawable with a horizontal offset, and a shared style. Titles are read
 * through ResourceUtils and parsed as HTML, so markup in the strings becomes styled text.
 */
package com.renleria.tntclub.onboarding.presentation

import androidx.core.text.HtmlCompat

import com.renleria.tntclub.onboarding.R
import com.renleria.tntclub.onboarding.presentation.adapter.OnBoardingItem
import com.renleria.tntclub.systemdata.ResourceUtils

class OnBoardingMapper (
    private val resourceUtils: ResourceUtils
){
    /**
     * Builds a fresh list on each call, in display order, and the fragment hands it to
     * OnBoardingPagerAdapter. The presenter treats index size minus one, which is 5 here, as the
     * last page, so adding or removing pages moves that point automatically.
     */
    fun getItems(): MutableList<OnBoardingItem> {

        // One Style instance is shared by every page, so all pages use the same gradient and
        // background drawables.
        val style = OnBoardingItem.Style(
            gradientRes = R.drawable.gradient,
            backgroundRes = R.drawable.background
        )

        // sticker_N pairs with text_(N+1) and portrait_(N+1). Only pages 2 and 6 have a nonzero
        // portrait horizontalOffsetPercent (-0.09f and -0.06f).
        return mutableListOf(
            OnBoardingItem(
                title = getHtmlString(R.string.text_1_title),
                stickerRes = R.drawable.sticker_0,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_1,
                    horizontalOffsetPercent = 0f
                ),
                style = style
            ),
            OnBoardingItem(
                title = getHtmlString(R.string.text_2_title),
                stickerRes = R.drawable.sticker_1,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_2,
                    horizontalOffsetPercent = -0.09f
                ),
                style = style
            ),
            OnBoardingItem(
                title = getHtmlString(R.string.text_3_title),
                stickerRes = R.drawable.sticker_2,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_3,
                    horizontalOffsetPercent = 0f
                ),
                style = style
            ),
            OnBoardingItem(
                title = getHtmlString(R.string.text_4_title),
                stickerRes = R.drawable.sticker_3,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_4,
                    horizontalOffsetPercent = 0f
                ),
                style = style
            ),
            OnBoardingItem(
                title = getHtmlString(R.string.text_5_title),
                stickerRes = R.drawable.sticker_4,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_5,
                    horizontalOffsetPercent = 0f
                ),
                style = style
            ),
            OnBoardingItem(
                title = getHtmlString(R.string.text_6_title),
                stickerRes = R.drawable.sticker_5,
                portrait = OnBoardingItem.Portrait(
                    resId = R.drawable.portrait_6,
                    horizontalOffsetPercent = -0.06f
                ),
                style = style
            )

        )
    }

    /**
     * FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks rather than
     * blank lines, which keeps multi-paragraph titles compact.
     */
    private fun getHtmlString(stringRes: Int): CharSequence {
        return HtmlCompat.fromHtml(resourceUtils.getString(stringRes), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
