/*
 * Holds a dialog's integer type, title, message and two button labels.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenDialog(
        val type: Int,
        val title: String,
        val message: String,
        val buttonFirst: String,
        val buttonSecond: String
)
