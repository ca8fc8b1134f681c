/*
 * Immutable pairing of a token string with its validId flag.
 */
package com.renleria.tntclub.domain.entity

data class Token(val token: String, val validId: Boolean)
