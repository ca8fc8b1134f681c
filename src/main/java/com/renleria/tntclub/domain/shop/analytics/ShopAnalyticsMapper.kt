package com.renleria.tntclub.domain.shop.analytics

/**
 * Has no members; supplied to ShopAnalyticInteractor as a constructor dependency.
 */
class ShopAnalyticsMapper
