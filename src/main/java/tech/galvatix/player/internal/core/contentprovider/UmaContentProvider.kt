/*
 * Declares a content provider that exposes no data: getType, query and insert return null, and
 * update and delete return 0. onCreate only schedules SentryHelper initialization. The private
 * helpers search other installed packages' providers for a device id and copy the first one found
 * into both the UmaDb repository and PlayerPreferences.
 */
package tech.galvatix.player.internal.core.contentprovider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.core.contentprovider.data.DbUmaRepository
import tech.galvatix.player.internal.core.contentprovider.data.DbUmaRepositoryImpl
import tech.galvatix.player.internal.core.contentprovider.data.UmaDb
import tech.galvatix.player.internal.feature.reporting.SentryHelper

internal class UmaContentProvider : ContentProvider() {

    /**
     * Initializes the provider and schedules [SentryHelper] initialization.
     */
    override fun onCreate(): Boolean {
        (context as? Application)?.applicationContext?.let {
            // Runs SentryHelper.init on the main thread 1000 ms later, so it happens after
            // onCreate has returned.
            Handler(it.mainLooper).postDelayed({ SentryHelper.init(it) }, 1000)
        }
        return true
    }

    /**
     * Checks the device id and restores it from other UMA content providers if missing.
     */
    private fun checkDeviceId(context: Context) {
        val dbUmaRepository: DbUmaRepository = DbUmaRepositoryImpl.newInstance(context)
        val playerPreferences: PlayerPreferences = PlayerPreferencesImpl.newInstance(context)
        // A lookup starts if either store lacks the id, and a found id is then written to both
        // stores, including one that already had a value.
        if (dbUmaRepository.getDeviceId() == null || playerPreferences.deviceId == null) {
            getDeviceIdFromContentProviders(context)?.let { uuid ->
                dbUmaRepository.setDeviceId(uuid)
                playerPreferences.deviceId = uuid
            }
        }
    }

    private fun getDeviceIdFromContentProviders(context: Context): String? {
        val packageName = context.applicationContext.packageName
        // GET_PROVIDERS fills each PackageInfo's providers array; packages without providers leave
        // it null, which the let skips.
        val packages = context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
        for (info in packages) {
            info.providers?.let { providers ->
                for (providerInfo in providers) {
                    if (providerInfo == null) {
                        continue
                    }
                    // Matches other apps' providers by the umacontentprovider substring and
                    // excludes any authority containing this app's package name, so the app never
                    // queries itself; with package com.example.app,
                    // com.example.app.umacontentprovider is skipped while
                    // com.other.umacontentprovider is queried.
                    if (providerInfo.authority?.contains(UMA_CONTENT_PROVIDER) == true &&
                        providerInfo.authority?.contains(packageName) == false
                    ) {
                        val uri = Uri.parse("content://${providerInfo.authority}")
                        // A provider that yields no id is passed over, and the first non-null id
                        // ends the whole scan.
                        val uuid = getDeviceIdFromUri(context, uri) ?: continue
                        return uuid
                    }
                }
            }
        }
        return null
    }

    private fun getDeviceIdFromUri(context: Context, uri: Uri): String? {
        var deviceId: String? = null
        try {
            // Any exception from the query or the cursor reads is swallowed below, leaving
            // deviceId null.
            context.contentResolver?.query(uri, null, null, null, null).apply {
                val indexDeviceId: Int? = this?.getColumnIndex(UmaDb.FIELD_DEVICE_ID)
                this?.moveToFirst()
                indexDeviceId?.let {
                    deviceId = this?.getString(it)
                }
                this?.close()
            }
        } catch (_: Exception) {
        }
        return deviceId
    }

    /**
     * return Type always null.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * return Uri always null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * return Cursor always null.
     */
    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * return update 0.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int = 0

    /**
     * delete nothing.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int = 0

    private companion object {
        private const val UMA_CONTENT_PROVIDER = "umacontentprovider"
    }
}
