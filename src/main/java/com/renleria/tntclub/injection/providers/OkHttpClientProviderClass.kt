package com.renleria.tntclub.injection.providers

import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.base.repository.api.SslSwitcherInterceptor
import com.renleria.tntclub.base.repository.api.TntOkHttpClientInitializer
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The client of the app's API calls: the user's token is renewed on a 401; unless the API is the
 * no-SSL one, failed https calls are logged (they stay on https); failed calls are reported
 * through the API exception repository when one is given.
 */
class OkHttpClientProvider(
    private val isNoSsl: Boolean,
    private val apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>? = null
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient = TntOkHttpClientInitializer.getBuilder(true).apply {
        if (!isNoSsl) addInterceptor(SslSwitcherInterceptor.getInstance())
        apiExceptionRepositoryProvider?.let { provider ->
            addInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                if (!response.isSuccessful) {
                    provider.get().sendApiError(response, request, response.peekBody(Long.MAX_VALUE).string())
                }
                response
            }
        }
    }.build()
}
