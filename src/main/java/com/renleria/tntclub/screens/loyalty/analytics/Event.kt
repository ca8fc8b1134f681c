/*
 * Analytics event in the bonus category with no label; CategoriesFragment sends it when its
 * tutorial button is tapped.
 */
package com.renleria.tntclub.screens.loyalty.analytics

import com.renleria.tntclub.domain.analytics.Event

val StartButton = Event(
    category = "bonus",
    eventName = "startbutton",
    label = null
)
