/*
 * Injection qualifier that tells apart bindings of the same type.
 */
package com.renleria.tntclub.domain.entity.validator

import javax.inject.Qualifier

@Qualifier
annotation class FioValidatorQualifier
