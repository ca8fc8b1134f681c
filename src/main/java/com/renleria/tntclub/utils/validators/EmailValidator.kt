package com.renleria.tntclub.utils.validators

import android.util.Patterns
import com.renleria.tntclub.domain.entity.validator.StringValidator

/**
 * An e-mail address in the platform's pattern.
 */
class EmailValidator : StringValidator {

    override fun validate(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
}
