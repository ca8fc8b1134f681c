/*
 * Mutable holder of a subcategory's id, title and aggregate flag.
 */
package com.renleria.tntclub.screens.video.domain.model

data class Subcategory(var id: String,
                       var title: String,
                       var aggregate: Boolean)
