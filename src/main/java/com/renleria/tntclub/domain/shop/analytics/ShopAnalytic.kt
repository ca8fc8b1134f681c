/*
 * Two enums of bare constants. Unlike the other analytics enums here, they carry no text names and
 * implement neither AnalyticsEvent nor AnalyticsScreen.
 */
package com.renleria.tntclub.domain.shop.analytics

/**
 * Groups the shop's analytics events and screens.
 */
object ShopAnalytic {

    enum class Events {
        STARTBUTTON,
        EXECUTEFROMFEED,
        EXECUTEFROMCARD,
        BUYCOUPONS,
        BUYINVITES,
        BUYPOSTERS,
        ERROR
    }

    enum class Screen {
        START,
        CATEGORIES,
        CATEGORY,
        CABINET,
        MARKET,
        COUPONS,
        COUPONSRELEASE,
        INVITES,
        INVITESRELEASE,
        POSTERS,
        POSTERSACTOR,
        POSTERSRELEASE
    }
}
