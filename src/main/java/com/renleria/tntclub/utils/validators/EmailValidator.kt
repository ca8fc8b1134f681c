package com.renleria.tntclub.utils.validators

import com.renleria.tntclub.domain.entity.validator.StringValidator

/**
 * Declares no members of its own; all behaviour comes from StringValidator.
 */
class EmailValidator : StringValidator
