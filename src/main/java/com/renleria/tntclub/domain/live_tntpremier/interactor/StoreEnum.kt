/*
 * Two fixed store identifiers, with ordinals GOOGLEPLAY 0 and APPLESTORE 1.
 */
package com.renleria.tntclub.domain.live_tntpremier.interactor

enum class StoreEnum {
    GOOGLEPLAY,
    APPLESTORE
}
