/*
 * Qualifier for the DialogDataQualifier binding, kept at runtime for injection.
 */
package com.renleria.tntclub.featureshop.screens

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DialogDataQualifier
