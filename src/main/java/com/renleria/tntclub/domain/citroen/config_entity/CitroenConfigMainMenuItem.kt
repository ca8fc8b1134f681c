/*
 * One main-menu entry; its colour is a string, and enabled and bold are per-item flags.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigMainMenuItem(
    val title: String,
    val iconResNameOrImageId: String,
    val isEnable: Boolean,
    val textColor: String,
    val isBold: Boolean
)
