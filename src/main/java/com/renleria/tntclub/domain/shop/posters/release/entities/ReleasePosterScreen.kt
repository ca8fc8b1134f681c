/*
 * Immutable state for a poster release screen: the image, text and price to show, the pickup
 * address and the balance check.
 */
package com.renleria.tntclub.domain.shop.posters.release.entities

import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId

/**
 * isEnoughPoints comes in ready-made and is not worked out from price here; address may be null.
 */
data class ReleasePosterScreen(
        /**
         * Вот эту картинку показываем
         */
        val headerImageId: String,
        /**
         * Description
         */
        val description: String,
        /**
         * Price
         */
        val price: Double,
        /**
         * Точки самовывоза
         */
        val address: AddressModel?,
        /**
         * Хватает баланса или нет
         */
        val isEnoughPoints: Boolean,
        val analyticsTitleAndIdForBuyAndScreen: AnalyticsTitleAndId
)
