/*
 * Pairs an analytics title with a numeric id, which defaults to 0.
 */
package com.renleria.tntclub.domain.shop.analytics

data class AnalyticsTitleAndId(
    var title: String,
    var id: Int = 0
)
