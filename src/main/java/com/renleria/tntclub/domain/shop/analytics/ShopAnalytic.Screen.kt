package com.renleria.tntclub.domain.shop.analytics

/**
 * Declaration order fixes ordinal(), so reordering shifts the ordinals of existing constants.
 */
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
