/*
 * Supplies any service type through the shared Retrofit setup. The OkHttpClientProvider flag is
 * true only when the service class's simple name is exactly NonSSLApi, and the base URL comes from
 * config.
 */
package com.renleria.tntclub.injection.providers

import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.domain.config.ConfigRepository

import javax.inject.Provider

class SimpleApiProvider<T>(
        service: Class<T>,
        apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>,
        configRepositoryProvider: Provider<ConfigRepository>
) : BaseApiProvider<T>(
    service = service, client = OkHttpClientProvider(
        service.simpleName == "NonSSLApi",
        apiExceptionRepositoryProvider),
    baseUrlProvider = BaseUrlProvider(configRepositoryProvider, null))
