/*
 * Registers four row delegates on a PostAdapter under fixed integer keys, and passes the click
 * callback only to the product delegate.
 */
package com.renleria.tntclub.featureshop.screens.invite.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.ProductDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

/**
 * onClick defaults to a no-op, so product rows ignore clicks unless a callback is supplied.
 */
class InviteAdapter(onClick: (id: Int) -> Unit = {}) : PostAdapter() {

    init {
        delegates.put(10, TitleDelegate())
        delegates.put(11, DescriptionDelegate())
        delegates.put(5, DividerDelegate())
        delegates.put(13290107, ProductDelegate(onClick))
    }
}
