/*
 * Order-details list adapter that registers title-value, divider, title, merchandise and spacing
 * delegates under keys 11, 5, 10, 7 and 17. Each item's postType must match one of these keys.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate
import com.renleria.tntclub.featureshop.delegates.TitleValueDelegate

class ShopOrderDetailsAdapter : PostAdapter() {
    init {
        delegates.run {
            put(11, TitleValueDelegate())
            put(5, DividerDelegate())
            put(10, TitleDelegate())
            // MerchPost reports 7, so merchandise rows render here.
            put(7, MerchDelegate())
            put(17, SpacingDelegate())
        }
    }
}
