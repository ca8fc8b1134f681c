/*
 * Qualifier for the DialogKeyOrdinalQualifier binding, kept at runtime for injection.
 */
package com.renleria.tntclub.featureshop.screens

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DialogKeyOrdinalQualifier
