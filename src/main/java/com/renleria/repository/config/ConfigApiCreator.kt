/*
 * Builds a Retrofit client for the config API at the given base URL. It takes the OkHttp builder
 * from the initializer and tries to attach the injected TLS socket factory together with the
 * platform's default X509 trust manager. It then adds the injected call adapter and a Gson
 * converter with custom adapters for menu, sub-menu and promo models.
 */
package com.renleria.repository.config

import com.renleria.repository.ssl.TLSSocketFactory
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.Promo
import com.renleria.tntclub.domain.config.models.SubMenu
import com.google.gson.GsonBuilder
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class ConfigApiCreator(
    private val tlsSocketFactory: TLSSocketFactory,
    private val tntOkHttpClientInitializer: TntOkHttpClientInitializer,
    private val callAdapterFactory: CallAdapter.Factory
) {
    fun createApi(url: String) : Any {
            val builder = tntOkHttpClientInitializer.builder
            try {
                // Platform default trust store for certificate validation
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                // first() throws if no X509 trust manager is present, and the catch below handles
                // that case.
                val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
                builder.sslSocketFactory(tlsSocketFactory, trustManager)
            } catch (e: Exception) {
                // A failure here is only logged, and the client is still built with the builder's
                // existing SSL settings.
                Timber.e(e)
            }

        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().run {
                // The custom adapters replace Gson's default reflection-based parsing for these
                // three model types.
                registerTypeAdapter(Menu::class.java, Menu.MenuAdapter())
                registerTypeAdapter(SubMenu::class.java, SubMenu.SubMenuAdapter())
                registerTypeAdapter(Promo::class.java, Promo.PromoAdapter())
                create()
            }))
            .baseUrl(url)
            .build()

        // The return type is Any, so callers must cast the result to ConfigApi.
        return retrofit.create(ConfigApi::class.java)
    }
}
