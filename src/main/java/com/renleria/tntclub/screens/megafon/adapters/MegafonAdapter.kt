package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.HeaderDelegate
import com.renleria.tntclub.screens.megafon.delegates.MainItemDelegate

/**
 * The partner landing: its header picture and its section buttons, which hand their type to
 * [onItemClick].
 */
class MegafonAdapter(onItemClick: (String) -> Unit) : PostAdapter() {
    init {
        delegates.append(1, HeaderDelegate())
        delegates.append(2, MainItemDelegate(onItemClick))
    }
}
