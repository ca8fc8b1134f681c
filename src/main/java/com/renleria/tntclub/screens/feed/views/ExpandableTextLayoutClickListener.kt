/*
 * Two click listeners. The first casts its arguments to an ExpandableTextLayout and a link string,
 * resolves an intent through that layout's redirect handler and starts it if one is returned;
 * wrong argument types throw ClassCastException. The second publishes its item to the adapter's
 * shared get-app stream, but only when the item has a link.
 */
package com.renleria.tntclub.screens.feed.views

import android.view.View

import com.renleria.tntclub.screens.live_tntpremier.adapters.TntPremierRvAdapter
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItem
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.GetAppItemsVH

class ExpandableTextLayoutClickListener (val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val layout = first as ExpandableTextLayout
        val link = second as String
        val intent = layout.redirectHandler.getIntentForRedirectButtonClick(link)
        if (intent != null) layout.context.startActivity(intent)
    }
}



data class GetAppItemClickListener(val item: GetAppItem, val holder: GetAppItemsVH) : View.OnClickListener {
    override fun onClick(view: View) {
        // Items without a link are ignored. holder is never read here.
        if (item.link != null)
        {
            TntPremierRvAdapter.onGetAppButtonClickListener.invoke().onNext(item)
        }
    }
}
