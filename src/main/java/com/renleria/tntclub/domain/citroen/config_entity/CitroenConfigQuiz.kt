/*
 * Holds a single icon value, with a default so callers may omit it.
 */
package com.renleria.tntclub.domain.citroen.config_entity

data class CitroenConfigQuiz(val iconResNameOrImageId: String = "")
