/*
 * Builds a new OkHttp client on each get(), setting only the write, read and connect timeouts,
 * each to timeoutSec (5) seconds.
 */
package com.renleria.tntclub.injection.providers

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient

class NoSslOkHttpClientProvider : Provider<OkHttpClient> {

    override fun get() = OkHttpClient.Builder().apply {
        writeTimeout(timeoutSec, TimeUnit.SECONDS)
        readTimeout(timeoutSec, TimeUnit.SECONDS)
        connectTimeout(timeoutSec, TimeUnit.SECONDS)
    }.build()

}
