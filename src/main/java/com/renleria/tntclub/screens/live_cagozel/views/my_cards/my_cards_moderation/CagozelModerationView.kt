/*
 * Callbacks a fragment implements for the cards-in-moderation screen: open card creation, render
 * the post list with a create flag, and show a dialog with two actions.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent

interface CagozelModerationView : FragmentView {
    fun goToCreateCardActivity()
    fun initUi(posts: List<PostType>, canCreateNewCard: Boolean)
    fun showCagozelDialog(dialogContent: Triple<CagozelDialogContent, () -> Unit, () -> Unit>)
}
