package com.renleria.tntclub.screens.feed.views

import android.view.View

import com.renleria.tntclub.screens.live_tntpremier.adapters.TntPremierRvAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItemsVH

/**
 * first must be an ExpandableTextLayout and second a String link; any other types throw
 * ClassCastException on click.
 */
class ExpandableTextLayoutClickListener (val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val layout = first as ExpandableTextLayout
        val s = second as (String)
        val intent = layout.redirectHandler.getIntentForRedirectButtonClick(s)
        if (intent != null) layout.context.startActivity(intent)
    }
}



data class MyClass(val field1: GetAppItem, val field2: GetAppItemsVH) : View.OnClickListener {
    override fun onClick(view: View) {
        // Items without a link are ignored. field2 is never read here.
        if (field1.link != null)
        {
            TntPremierRvAdapter.onGetAppButtonClickListener.invoke().onNext(field1)
        }
    }
}
