/*
 * Checks a full-name string by counting its whitespace-separated words and their lengths against
 * limits from the cached shop config. Without a config it falls back to 2–100 words of at least 2
 * characters each.
 */
package com.renleria.tntclub.domain.shop

import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.main.ShopLocalRepo

class ShopFIOValidator(
    private val shopLocalRepo: ShopLocalRepo
) : StringValidator {

    /**
     * Each limit is read once, on first use, so later config changes don't reach this instance.
     */
    private val wordMinLength by lazy {
        shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.wordLengthMin ?: 2
    }

    private val wordCountMax by lazy {
        shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.wordCountMax ?: 100
    }

    private val wordCountMin by lazy {
        shopLocalRepo.getConfig()?.validation?.fioValidationConfig?.wordCountMin ?: 2
    }

    /**
     * A name of wordCountMin to wordCountMax words (split on whitespace), each at least
     * wordMinLength long.
     */
    override fun validate(value: String): Boolean {
        // For " Ann  Lee " this yields [Ann, Lee], while blank input yields no words and fails.
        val words = value.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return words.size in wordCountMin..wordCountMax && words.all { it.length >= wordMinLength }
    }
}
