package tech.galvatix.player.internal.feature.controls

/**
 * Defines the order of elements on the top and the bottom panels.
 * */
class ElementOrder(
    val topPanelElements: Array<Int>,
    val bottomPanelElements: Array<Int>
)
