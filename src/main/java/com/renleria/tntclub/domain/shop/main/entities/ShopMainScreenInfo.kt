/*
 * Carries the shop main screen: balance, texts, order-type sections, a map from deep-link strings
 * to order types, and bonus strings.
 */
package com.renleria.tntclub.domain.shop.main.entities

class ShopMainScreenInfo(
        val balance: Double,
        val title: String,
        val description: String,
        val types: List<ShopMainTypeInfo>,
        val deepLinks: Map<String, OrderType>,
        val bonusPluralsStrings: PluralsStrings,
        val bonusTitle: String
)
