/*
 * Contract for the all-cards screen: initUi sets up the list with its items and a loading flag,
 * and addItems appends more items.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType

interface CagozelAllCardsView : FragmentView {

    fun addItems(items: List<PostType>)

    fun initUi(items: List<PostType>, isLoading: Boolean)

}
