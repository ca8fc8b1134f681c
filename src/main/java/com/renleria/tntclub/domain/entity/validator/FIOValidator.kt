package com.renleria.tntclub.domain.entity.validator

class FIOValidator : StringValidator {

    /** A name of at least two words. */
    override fun validate(value: String): Boolean =
        value.trim().split(Regex("\\s+")).count { it.isNotEmpty() } >= 2
}
