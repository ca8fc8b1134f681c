/*
 * Loads a crash-reporting client at runtime from a dex file bundled in the assets and passes error
 * messages to it through reflection. init tries the sentry3 dex first and tries the sentry2 dex
 * only if that attempt throws. Each attempt finds the asset by name, copies it into the cache dir,
 * loads tech.galvatix.sentry.CrashManager, creates an instance that builds its client, and then
 * deletes the other dex files in the cache dir. The loaded class and its instance stay in the two
 * fields, and sendErrorMessage reads them, so it returns null until an attempt has loaded them.
 */
package tech.galvatix.player.internal.feature.reporting

import android.annotation.SuppressLint
import android.content.Context

import dalvik.system.DexClassLoader

import java.io.File
import java.io.FileOutputStream

import tech.galvatix.player.internal.core.contentprovider.UmaContentProvider

internal object SentryHelper {

    /**
     * Assigned as soon as loadClass succeeds, so it keeps its value even if a later step of that
     * attempt throws; the next attempt overwrites it.
     */
    private var crashManager: Class<*>? = null
    private var crashManagerInstance: Any? = null

    @SuppressLint("PrivateApi")
    fun init(context: Context) {
        // Falls back to the sentry2 client when the sentry3 one can't be set up
        val sentry3Init = initSentry3(context)
        if(sentry3Init == null) {
            initSentry2(context)
        }
    }

    // Removes stale dex files from the cache dir, keeping the one currently in use
    private fun deleteAllDexFileExcept(context: Context, sentryDexName: String) {
        val dir = File(context.cacheDir.absolutePath)
        val regex = Regex(".*.dex")
        if (dir.isDirectory) {
            try {
                dir.listFiles().filter {
                    val item = it.absolutePath
                    // A file is kept when its absolute path contains the current dex name, so the
                    // copy just loaded survives; any error while listing or deleting is swallowed.
                    !item.contains(sentryDexName) && regex.containsMatchIn(item)
                }.forEach {
                    it.delete()
                }
            } catch (e: Exception) { }
        }
    }

    private fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir.absolutePath, fileName)
        // An existing copy is reused as it is, so the asset is copied only the first time a given
        // name is seen.
        if (!file.exists()) {
            FileOutputStream(file).use { outputStream ->
                context.assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return file
    }

    private fun getSentryFileNameFromAssets(context: Context, sentryType: String): String {
        var name = ""
        // Returns the first root asset whose name contains sentryType, in listing order; if none
        // matches, the initial value is returned unchanged.
        context.assets.list("")?.forEach {
            if (it.contains(sentryType)) {
                name = it
                return name
            }
        }
        return name
    }

    @SuppressLint("PrivateApi")
    private fun initSentry2(context: Context): Unit? {
        // Returns Unit on success and null when any step throws, which is the value init tests.
        return try {
            val name = getSentryFileNameFromAssets(context, "sentry2")
            initSentryWithDex("sentry2",name, context,"https://SENTRY_KEY_PLACEHOLDER@reports-two.example/21")
            deleteAllDexFileExcept(context, name)
        }
        catch (e: java.lang.Exception) { e.printStackTrace(); null }
    }

    @SuppressLint("PrivateApi")
    private fun initSentry3(context: Context): Unit? {
        return try {
            val name = getSentryFileNameFromAssets(context, "sentry3")
            initSentryWithDex("sentry3", name, context, "https://SENTRY_KEY_PLACEHOLDER@reports-three.example/3")
            deleteAllDexFileExcept(context, name)
        }
        catch (e: java.lang.Exception) { e.printStackTrace(); null }
    }

    // Loads the crash manager from a dex shipped in the assets and creates its Sentry client
    private fun initSentryWithDex(dexPrefix: String, dexName: String, context: Context, url: String) {
        val file = getFileFromAssets(context, dexName)
        // The parent loader is the one that loaded this SDK, so the dex can resolve its classes;
        // optimized output goes to the cache dir.
        crashManager = DexClassLoader(
            file.absolutePath,
            context.cacheDir.absolutePath,
            null,
            UmaContentProvider::class.java.classLoader
        ).loadClass("tech.galvatix.sentry.CrashManager")
        val method = crashManager?.getDeclaredMethod(
            "createSentryClient",
            Context::class.java,
            String::class.java,
            String::class.java
        )
        crashManagerInstance = if (crashManager != null) {
            // newInstance needs a no-argument constructor on the loaded class.
            crashManager?.newInstance()
        } else {
            null
        }
        // The arguments match the (Context, String, String) signature looked up above: the
        // context, the report endpoint and the package prefix.
        method?.invoke(crashManagerInstance,context, url,  "tech.galvatix")
    }

    fun sendErrorMessage(message: String): String? {
        return try {
            // The method is looked up on every call; a missing class, a missing method or any
            // thrown exception returns null, and so does a non-String result.
            val method = crashManager?.getDeclaredMethod("sendErrorMessage", String::class.java)
            val result = method?.invoke(crashManagerInstance, message)
            if (result is String) result else null
        } catch (e: Exception) {
            null
        }
    }
}
