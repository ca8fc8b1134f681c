/*
 * Adapter that shows StarItem entries through a StarDelegate carrying the click callback.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter

class ShowAdapter(clickListener: (id: Long) -> Unit) : PostAdapter() {

    init {
        delegates[StarItem.TYPE] = StarDelegate(clickListener)
    }

}
