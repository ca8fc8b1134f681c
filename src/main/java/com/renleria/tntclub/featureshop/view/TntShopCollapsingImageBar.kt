/*
 * Collapsing header that shows an image, title, price plate and up button inside a coordinator
 * layout. The init block inflates the layout into this view, and on every offset change of the app
 * bar it turns the scroll offset into a 0..1 fraction. changeColors uses that fraction to tint the
 * up icon, fade its background and fade the title in. updateWithStatusBarHeight pushes the overlay
 * views down below the status bar, and does this only once.
 */
package com.renleria.tntclub.featureshop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.util.interpolate
import com.renleria.tntclub.featureshop.util.validateVisibility
import kotlinx.android.synthetic.main.view_tnt_shop_collapsing_image_bar.view.*

class TntShopCollapsingImageBar @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyleAttribute: Int = android.support.coreui.R.attr.coordinatorLayoutStyle) :
        CoordinatorLayout(context, attributeSet, defaultStyleAttribute) {

    // Guards updateWithStatusBarHeight so the top margins are grown only once; repeated calls
    // would otherwise stack the offset.
    private var isStatusBarHeightIncluded = false

    init {
        fitsSystemWindows = true
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
                ?.inflate(R.layout.view_tnt_shop_collapsing_image_bar, this, true)

        toolbarTntShopWrapper.setCollapsedTitleTextColor(Color.BLACK)
        toolbarTntShopWrapper.setExpandedTitleColor(Color.TRANSPARENT)

        appbarTntShop.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val maxOffset = appbarTntShop.totalScrollRange
                // verticalOffset is zero when expanded and -totalScrollRange when fully collapsed,
                // so e.g. -150 of 300 gives 0.5.
                val offsetPercentage = Math.abs(verticalOffset).toFloat() / maxOffset.toFloat()
                changeColors(offsetPercentage)
            }
        })
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            ivToolbarImage.setImageBitmap(bitmap)
            // The placeholder is hidden only when a real bitmap arrives; a null bitmap leaves the
            // current image and placeholder as they are.
            ivTntShopHeaderPlaceholder.apply { visibility = View.GONE }
        }
    }

    fun setPriceValue(value: Int?) {
        if (value != null) viewTntShopItemPricePlate.setPriceValue(value)
    }

    fun setPriceValue(value: String?) {
        if (value != null) viewTntShopItemPricePlate.setPriceValue(value)
    }

    fun setPricePlateVisibility(visibility: Int) {
        visibility.validateVisibility()
        viewTntShopItemPricePlate.visibility = visibility
    }

    fun setTitle(title: String?) {
        if (title != null) tvTntShopTitle.text = title
    }

    fun setUpButtonVisibility(visibility: Int) {
        visibility.validateVisibility()
        btnTntShopUp.visibility = visibility
    }

    fun setUpButtonAction(action:  () -> Unit) {
        btnTntShopUp.setOnClickListener { action.invoke() }
    }

    fun updateWithStatusBarHeight(statusHeight: Int) {
        if (!isStatusBarHeightIncluded) {
            // Views whose layout params carry no margins are skipped; reassigning layoutParams
            // makes the new margin take effect.
            val addStatusBarHeight = { view: View -> if (view.layoutParams is MarginLayoutParams) {
                val margins = view.layoutParams as? MarginLayoutParams
                margins?.let { it.topMargin += statusHeight }
                view.layoutParams = margins

            }}
            addStatusBarHeight(viewTntShopItemPricePlate)
            addStatusBarHeight(btnTntShopUp)
            addStatusBarHeight(tvTntShopTitle)
            addStatusBarHeight(toolbarTntShop)

            isStatusBarHeightIncluded = true
        }
    }

    private fun changeColors(percentage: Float) {
        val imageColor = interpolate(percentage, Color.WHITE, Color.BLACK)

        val maxAlpha = 102f

        with(btnTntShopUp) {
            drawable.mutate().setColorFilter(imageColor, PorterDuff.Mode.SRC_IN)
            // The background alpha falls linearly from 102 when fully expanded to 0 when
            // collapsed, e.g. 0.5 gives 51.
            background.mutate().alpha = (maxAlpha - (percentage * maxAlpha)).toInt()
        }

        val textColor = Color.BLACK and tvTntShopTitle.currentTextColor
        // The alpha byte of the title colour becomes percentage times 255, so the title is
        // invisible when expanded and opaque when collapsed, e.g. 0.5 gives alpha 127.
        tvTntShopTitle.setTextColor(((percentage * 255).toInt() shl 24) or (textColor and 0x00ffffff))
    }
}
