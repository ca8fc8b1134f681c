package com.renleria.tntclub.domain.shop

import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

/**
 * Limits are read from config once, on first use, so later config changes are ignored; defaults
 * apply when absent.
 */
class ShopFIOValidator(
    private val shopLocalRepo: ShopLocalRepo
) : StringValidator {

    private val wordMinLength by lazy {
        shopLocalRepo.config?.validation?.fioValidationConfig?.wordLengthMin ?: 2
    }

    private val wordCountMax by lazy {
        shopLocalRepo.config?.validation?.fioValidationConfig?.wordCountMax ?: 100
    }

    private val wordCountMin by lazy {
        shopLocalRepo.config?.validation?.fioValidationConfig?.wordCountMin ?: 2
    }
}
