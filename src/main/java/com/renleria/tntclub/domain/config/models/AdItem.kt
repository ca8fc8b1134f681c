/*
 * Pairs an ad's placement rules with its merged key-value fields.
 */
package com.renleria.tntclub.domain.config.models

data class AdItem(
    val config: AdDisplayConfig,
    val fields: Map<String, String>
)
