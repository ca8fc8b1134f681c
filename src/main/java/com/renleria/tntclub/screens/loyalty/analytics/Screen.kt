/*
 * Screen names reported to analytics for the loyalty section. CategoriesFragment picks
 * BonusCategories or BonusStartScreen depending on the tutorial state, and
 * CategoriesMarketFragment reports BonusMarket.
 */
package com.renleria.tntclub.screens.loyalty.analytics

import com.renleria.tntclub.domain.analytics.Screen

val BonusStartScreen: Screen = Screen(
    screenName = "bonus_startscreen"
)

val BonusCategories: Screen = Screen(
    screenName = "bonus_categories"
)

val BonusBalance: Screen = Screen(
    screenName = "bonus_balance"
)

val BonusMarket: Screen = Screen(
    screenName = "bonus_market"
)
