package com.renleria.tntclub.domain.shop.analytics

/**
 * Renaming a constant changes its name() and any string derived from it.
 */
enum class Events {
    STARTBUTTON,
    EXECUTEFROMFEED,
    EXECUTEFROMCARD,
    BUYCOUPONS,
    BUYINVITES,
    BUYPOSTERS,
    ERROR
}
