/*
 * Inflates cagozel_share_view into itself from all three constructors. The view therefore gets the
 * same children whether it is created in code or from XML. Because attachToRoot is true, the
 * layout's views become direct content of this ConstraintLayout.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.renleria.thtclub.R

class CagozelShareView : ConstraintLayout {

    companion object {
        private val FILENAME = "cagozelsharecard"
    }

    constructor(context: Context) : super(context) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.cagozel_share_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.cagozel_share_view, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.cagozel_share_view, this, true)
    }
}
