/*
 * Contract for the winners screen: initUi sets up the list with its first items and a loading
 * flag, and addItems appends more items.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType

interface CagozelWinnersView : FragmentView {

    fun addItems(items: List<PostType>)

    fun initUi(items: List<PostType>, loading: Boolean)
}
