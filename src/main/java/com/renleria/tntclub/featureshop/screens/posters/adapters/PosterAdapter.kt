package com.renleria.tntclub.featureshop.screens.posters.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.ProductDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

/**
 * Row adapter for poster lists. It registers title, description, divider and product delegates
 * under numeric keys. onClick goes only to ProductDelegate and defaults to a no-op.
 */
class PosterAdapter(onClick: (productId: Int) -> Unit = {}) : PostAdapter() {

    init {
        delegates.apply {
            put(10, TitleDelegate())
            put(11, DescriptionDelegate())
            put(5, DividerDelegate())
            put(13290107, ProductDelegate(onClick))
        }
    }

}
