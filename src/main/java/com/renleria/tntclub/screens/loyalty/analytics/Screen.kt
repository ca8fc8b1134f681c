package com.renleria.tntclub.screens.loyalty.analytics

import com.renleria.tntclub.domain.analytics.Screen

/**
 * CategoriesFragment picks between this screen and BonusCategories based on tutorial state.
 */
val BonusStartScreen: Screen = Screen(
    name = "bonus_startscreen"
)

val BonusCategories: Screen = Screen(
    name = "bonus_categories"
)

val BonusBalance: Screen = Screen(
    name = "bonus_balance"
)

val BonusMarket: Screen = Screen(
    name = "bonus_market"
)
