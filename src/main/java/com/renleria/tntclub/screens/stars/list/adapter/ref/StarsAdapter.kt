/*
 * Routes header items to StarsHeaderDelegate and stars rows to StarsRecyclerDelegate, whose single
 * StarsScrollManager is shared by every row this adapter creates.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref

import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter

class StarsAdapter(clickListener: (id: Long) -> Unit) : PostAdapter() {

    init {
        delegates[StarsHeaderItem.TYPE] = StarsHeaderDelegate()
        delegates[StarsItem.TYPE] = StarsRecyclerDelegate(clickListener, StarsScrollManager())
    }

}
