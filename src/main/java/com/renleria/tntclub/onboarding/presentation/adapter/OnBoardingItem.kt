/*
 * Holds the title, sticker drawable, portrait image with its horizontal shift, and gradient and
 * background drawables that one onboarding page shows.
 */
package com.renleria.tntclub.onboarding.presentation.adapter

import androidx.annotation.DrawableRes

class OnBoardingItem(
    val title: CharSequence,
    @DrawableRes val stickerRes: Int,
    val portrait: Portrait,
    val style: Style
) {

    data class Portrait(
        @DrawableRes val resId: Int,
        val horizontalOffsetPercent: Float
    )

    data class Style(
        @DrawableRes val gradientRes: Int,
        @DrawableRes val backgroundRes: Int
    )
}
