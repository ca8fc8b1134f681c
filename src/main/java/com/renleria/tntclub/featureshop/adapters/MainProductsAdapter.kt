package com.renleria.tntclub.featureshop.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.ProductDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

/**
 * The list of a product type: title, description, divider, then the products (groups), spaced;
 * onClick gets the id of the product tapped.
 */
class MainProductsAdapter(onClick: (id: Int) -> Unit = {}) : PostAdapter() {

    init {
        delegates.apply {
            put(10, TitleDelegate())
            put(11, DescriptionDelegate())
            put(5, DividerDelegate())
            put(13290107, ProductDelegate(onClick))
            put(17, SpacingDelegate())
        }
    }
}
