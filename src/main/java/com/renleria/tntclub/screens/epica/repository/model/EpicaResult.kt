/*
 * Wraps one nullable Long value named epica as the result part.
 */
package com.renleria.tntclub.screens.epica.repository.model

data class EpicaResult(
    val epica: Long?
)
