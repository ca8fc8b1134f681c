/*
 * Supplies the RegistrationApi service through the shared Retrofit setup. It uses an
 * OkHttpClientProvider created with false as its first argument and a base URL resolved from
 * config with no preset value.
 */
package com.renleria.tntclub.injection.providers

import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.registration.RegistrationApi
import com.renleria.tntclub.domain.config.ConfigRepository

import javax.inject.Provider

class NoAuthApiProvider(
    configRepository: Provider<ConfigRepository>,
    apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>
): BaseApiProvider<RegistrationApi>(
    service = RegistrationApi::class.java,
    client = OkHttpClientProvider(false, apiExceptionRepositoryProvider),
    baseUrlProvider = BaseUrlProvider(configRepository, null)
)
