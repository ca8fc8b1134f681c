/*
 * Small helpers for shop screens: turning 4xx domain HTTP errors into messages, wrapping a
 * validator so it reports validity and returns error text, and formatting prices and bonus counts.
 */
package com.renleria.tntclub.featureshop.util

import com.renleria.tntclub.common.getStringWithRightPlurals
import com.renleria.tntclub.domain.entity.DomainHttpException
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.main.entities.PluralsStrings

import java.util.Locale

fun Throwable.getMessageIfItDomainException(): String {
    val exception = this as? DomainHttpException
    // Only a DomainHttpException with a 4xx code yields its message; any other throwable, or a 5xx
    // code, yields an empty string.
    return if (exception != null && exception.httpCode in 400..499) {
        exception.message
    } else {
        null
    }.orEmpty()
}

fun StringValidator.validatorWithErrorStringResult(
        getErrorString: () -> String,
        validateResult: (Boolean) -> Unit)
        : (String) -> String {

    // Each call reports the result through validateResult first, then returns the error text, or
    // an empty string when valid.
    return {
        val isValid = validate(it)
        validateResult(isValid)
        if (!isValid) getErrorString() else ""
    }
}

/**
 * The plural form uses the price truncated to Int; for example, 2.5 picks the form for 2, and the
 * text shows "2.50".
 */
fun makeBonusCountString(price: Double, pluralsStrings: PluralsStrings): String =
        getStringWithRightPlurals(price.toInt(),
                        pluralsStrings.oneVariant,
                        pluralsStrings.fewVariant,
                        pluralsStrings.manyVariant)
                .let { String.format(it, price.toPriceString()) }

/**
 * Whitespace-only strings count as empty here and are also replaced.
 */
fun String.ifEmpty(alternative: String) = if (this.isBlank()) alternative else this

fun Double.toPriceString(): String {
    val intValue = toInt()
    // Example: 3.0 becomes "3", and 2.5 becomes "2.50", always with a dot as the decimal
    // separator.
    return when (this != 0.0 + intValue) {
        true -> "%.2f".format(Locale.ENGLISH, this)
        false -> intValue.toString()
    }
}
