/*
 * Defines a javax.inject qualifier annotation that is kept at runtime.
 */
package com.renleria.tntclub.common.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugTimberTreeName
