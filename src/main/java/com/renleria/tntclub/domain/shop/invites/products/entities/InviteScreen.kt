/*
 * Bundles what an invite screen shows: image id, texts, price and filming dates, plus the
 * analytics screen title and id and the buy title.
 */
package com.renleria.tntclub.domain.shop.invites.products.entities

import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId

class InviteScreen(
        val imageId: String,
        val title: String,
        val description: String,
        val price: Double,
        val filmingList: List<FilmingDate>,
        val analyticsScreenTitleAndId: AnalyticsTitleAndId,
        val analyticsBuyTitle: String
)
