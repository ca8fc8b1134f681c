/*
 * Marks injection points and bindings so that dependencies of the same type can be told apart; it
 * is retained at runtime.
 */
package com.renleria.tntclub.common.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainFeedPostDetailQualifier
