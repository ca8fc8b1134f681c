/*
 * Custom frame layout whose content comes from the layout resource that getResourceId returns;
 * setText writes into its dotText child.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFrameLayout

class DotView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFrameLayout(context, attributeSet, defStyle) {

    override fun getResourceId(): Int = R.layout.new_loyalty_dot_view_group

    /**
     * Looks the child up on every call, so the layout must already be inflated.
     */
    fun setText(text: String) {
        findViewById<TextView>(com.renleria.tntclub.R.id.dotText).text = text
    }
}
