/*
 * Supplies the repository layer's OkHttp builder by delegating to TntOkHttpClientInitializer with
 * false as the argument.
 */
package com.renleria.tntclub.base.repository.api

import okhttp3.OkHttpClient

class TntOkHttpClientInitializerImpl : com.renleria.repository.config.TntOkHttpClientInitializer {
    override fun getBuilder(): OkHttpClient.Builder {
        return TntOkHttpClientInitializer.getBuilder(false)
    }
}
