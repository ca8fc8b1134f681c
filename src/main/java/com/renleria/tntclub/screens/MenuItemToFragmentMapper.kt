/*
 * Turns a menu item into the screen it opens, keyed on the class name that getNativeClass()
 * returns. Most names map to a builder that is handed the item itself, to a no-argument
 * constructor, or to a factory. The voting and intuition screens read the voting and analytics
 * names from the item, so that item must be a SubMenu. A null result means there is no screen: the
 * class name is null or unrecognized, or a shop entry is not a SubMenu.
 */
@file:JvmName("MenuItemToFragmentMapperExtKt")

package com.renleria.tntclub.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.ui.TabFragmentKtBuilder
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.MenuItem
import com.renleria.tntclub.domain.config.models.SubMenu
import com.renleria.tntclub.domain.config.models.SubVoting
import com.renleria.tntclub.featureintuition.IntuitionFragment
import com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopCabinetFragment
import com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment
import com.renleria.tntclub.featureprofile.mainscreen.ProfileFragment
import com.renleria.tntclub.featuresupport.SupportFragment
import com.renleria.tntclub.bonusvote.screens.BonusVoteFragment
import com.renleria.tntclub.screens.epica.EpicaFragmentBuilder
import com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards.CagozelAllCardsFragmentBuilder
import com.renleria.tntclub.screens.live_cagozel.views.competition.winners.CagozelWinnersFragmentBuilder
import com.renleria.tntclub.screens.live_cagozel.views.main.CagozelMainFragmentBuilder
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved.CagozelApprovedFragmentBuilder
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation.CagozelModerationFragmentBuilder
import com.renleria.tntclub.screens.megafon.MegafonLandingFragment
import com.renleria.tntclub.screens.stars.list.StarsFragmentBuilder
import com.renleria.tntclub.screens.voting_new.VotingFragmentKt

fun MenuItem.getFragmentFromMenuItem(): Fragment? {
  // The return in front of when leaves the whole function, so the final return null is reached
  // only when getNativeClass() gives null.
  getNativeClass()?.let {
    return when (it) {
      "TabFragmentKt" -> {
        // apply runs the builder setter inside the builder's scope, so the labelled this is needed
        // to pass the menu item rather than the builder.
        TabFragmentKtBuilder().apply {
          menuItem(this@getFragmentFromMenuItem)
        }.build()
      }
      "StarsFragment" -> {
        StarsFragmentBuilder().apply {
          menuItem(this@getFragmentFromMenuItem)
        }.build()
      }
      "SupportFragment" -> {
        SupportFragment()
      }
      "VotingFragmentKt" -> {
        // This is an unchecked cast: an item with this class name that is not a SubMenu throws
        // ClassCastException. After the cast, a smart cast exposes subVotes, votingName and
        // analyticsName.
        this as SubMenu

        // When sub-votes exist they are copied into votingArray; when subVotes is null the
        // fragment is created without any.
        subVotes?.let {
          VotingFragmentKt.getInstance(votingName, analyticsName).apply {
            votingArray = it.toTypedArray<SubVoting>()
          }
        } ?: VotingFragmentKt.getInstance(votingName, analyticsName)

      }
      "IntuitionFragment" -> {
        this as SubMenu

        // Both names are required for this screen, and a null one throws IllegalArgumentException
        // before the fragment is built.
        requireNotNull(votingName)
        requireNotNull(analyticsName)

        val fragment = IntuitionFragment()
        val bundle = Bundle()
        bundle.putString("key voting name", votingName)
        bundle.putString("key analytic name", analyticsName)

        // The names travel as fragment arguments, so they are kept when the framework recreates
        // the fragment.
        fragment.arguments = bundle

        fragment
      }
      // Each of these builders is given the whole item, not single fields taken from it.
      SubMenu.LIVE_CAGOZEL_FRAGMENT -> CagozelMainFragmentBuilder().menuItem(this).build()
      SubMenu.LIVE_CAGOZEL_APPROVED_FRAGMENT -> CagozelApprovedFragmentBuilder().menuItem(this).build()
      SubMenu.LIVE_CAGOZEL_WINNERS_FRAGMENT -> CagozelWinnersFragmentBuilder().menuItem(this).build()
      SubMenu.LIVE_CAGOZEL_ALLCARDS_FRAGMENT -> CagozelAllCardsFragmentBuilder().menuItem(this).build()
      SubMenu.LIVE_CAGOZEL_MODERATION_FRAGMENT -> CagozelModerationFragmentBuilder().menuItem(this).build()
      SubMenu.EPICA_FRAGMENT -> EpicaFragmentBuilder().menuItem(this).build()
      SubMenu.PROMO_EON_BONUS_VOTE -> BonusVoteFragment.newInstance()
      SubMenu.MEGAFON_FRAGMENT -> MegafonLandingFragment()
      SubMenu.PROFILE_FRAGMENT -> ProfileFragment()
      // The bonus shop and its cabinet are the tabs of a menu item; a top menu item of this name is the web shop.
      Menu.SHOP_FRAGMENT -> (this as? SubMenu)?.let { ShopFragment.newInstance(it) }
      "ShopCabinetFragment" -> ShopCabinetFragment()
      else -> null
    }

  }

  return null
}
