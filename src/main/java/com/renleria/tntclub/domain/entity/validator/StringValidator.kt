package com.renleria.tntclub.domain.entity.validator

interface StringValidator {

    /** Whether [value] is acceptable. */
    fun validate(value: String): Boolean
}
