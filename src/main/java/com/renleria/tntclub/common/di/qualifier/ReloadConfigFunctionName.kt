package com.renleria.tntclub.common.di.qualifier

import javax.inject.Qualifier

/**
 * Qualifier of the function that reloads the config (the debug drawer's config module calls it).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReloadConfigFunctionName
