/*
 * Rounded card that displays an item price. Each of the three constructors runs the same setup: it
 * injects dependencies through Toothpick, inflates the price layout into the card, then applies
 * the background colour and a corner radius computed by the injected viewUtils, so injection has
 * to come first. The setters write the price, with a trailing space, into the inflated text view.
 */
package com.renleria.tntclub.featureshop.view

import android.content.Context
import android.support.v4.content.ContextCompat
import androidx.cardview.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ViewUtilsKt
import kotlinx.android.synthetic.main.view_tntshop_item_price_plate.view.*
import toothpick.Toothpick
import javax.inject.Inject

class TntShopItemPricePlate: CardView {

    @Inject
    lateinit var viewUtils: ViewUtilsKt

    constructor(context: Context): super(context) {
        // ViewScope is opened as a child of ApplicationScope only for this injection and is closed
        // straight after.
        Toothpick.inject(this, Toothpick.openScopes("ApplicationScope", "ViewScope"))
        Toothpick.closeScope("ViewScope")

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_tntshop_item_price_plate, this, true)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.tntshop_button_color))
        // Corner radius of 6 dp, converted to pixels by viewUtils.
        radius = viewUtils.dpToPx(6).toFloat()
        clipToPadding = false
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        Toothpick.inject(this, Toothpick.openScopes("ApplicationScope", "ViewScope"))
        Toothpick.closeScope("ViewScope")

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_tntshop_item_price_plate, this, true)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.tntshop_button_color))
        radius = viewUtils.dpToPx(6).toFloat()
        clipToPadding = false

    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttribute: Int): super(context, attributeSet, defaultStyleAttribute) {
        Toothpick.inject(this, Toothpick.openScopes("ApplicationScope", "ViewScope"))
        Toothpick.closeScope("ViewScope")

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_tntshop_item_price_plate, this, true)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.tntshop_button_color))
        radius = viewUtils.dpToPx(6).toFloat()
        clipToPadding = false
    }

    fun setPriceValue(price: Int?) {
        // A price of 150 becomes the text "150 "; null clears the text.
        tvItemPrice.text = if (price != null) "$price " else null
    }

    /**
     * Same formatting as the Int overload, so a string is shown as given plus one space.
     */
    fun setPriceValue(price: String?) {
        tvItemPrice.text = if (price != null) "$price " else null
    }
}
