/*
 * Holds a visibility flag and two store links, each nullable and null by default.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

data class StoreSection(
        var isVisible : Boolean? = null,
        var appStoreLink : String? = null,
        var googlePlayLink : String? = null
)
