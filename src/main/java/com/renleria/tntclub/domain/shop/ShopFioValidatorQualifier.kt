/*
 * Defines a javax.inject qualifier annotation that marks which binding to inject where several
 * bindings share one type.
 */
package com.renleria.tntclub.domain.shop

import javax.inject.Qualifier

@Qualifier
annotation class ShopFioValidatorQualifier
