/*
 * Common base for Epica list items, carrying each item's view type.
 */
package com.renleria.tntclub.screens.epica.adapter.vm

open class BaseEpicaVM(
    val viewType: EpicaViewType
)
