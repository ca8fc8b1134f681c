package testing

import android.app.ActivityManager
import android.content.Context
import com.renleria.repository.config.ConfigApiCreator
import com.renleria.repository.config.ConfigApiWorker
import com.renleria.repository.config.ConfigPersistPaperWorker
import com.renleria.repository.config.ConfigRepositoryImpl
import com.renleria.repository.config.TntOkHttpClientInitializer
import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.repository.ssl.TLSSocketFactory
import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.renleria.tntclub.core.config.ConfigConstProviderImpl
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.VersionUtilsKt
import io.paperdb.Paper
import okhttp3.OkHttpClient

/** The config repository as the app builds it, against the stand-in server, with an empty cache. */
fun loadedConfigRepository(context: Context, errors: ApiExceptionRepository): ConfigRepositoryImpl {
    standInServer()
    // Paper has to be initialised before any book is opened or destroyed.
    Paper.init(context)
    // This keeps a config left in the ConfigBook by an earlier test from serving the load below.
    Paper.book("ConfigBook").destroy()
    return configRepository(context, errors).also { it.loadConfigSync().blockingFirst() }
}

/** The config repository as the app builds it, against the stand-in server; nothing is loaded yet. */
fun configRepository(context: Context, errors: ApiExceptionRepository): ConfigRepositoryImpl {
    // The builder adds nothing to a default OkHttpClient.Builder.
    val creator = ConfigApiCreator(TLSSocketFactory(), object : TntOkHttpClientInitializer {
        override fun getBuilder() = OkHttpClient.Builder()
    }, RxErrorHandlingCallAdapterFactory.create())
    val apiWorker = ConfigApiWorker(ConfigConstProviderImpl(ResourceUtils(context)), creator)
    val versionUtils = VersionUtilsKt(context, context.packageManager,
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    // The lambda hands back the same ApiExceptionRepository each time it is asked.
    return ConfigRepositoryImpl(apiWorker, ConfigPersistPaperWorker(), { errors }, versionUtils)
}
