/*
 * Reports total device memory, fixed app version name and code, the OS release and the SDK level.
 */
package com.renleria.tntclub.systemdata

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class VersionUtilsKt(
        private val context: Context, private val packageManager: PackageManager,
        private val activityManager: ActivityManager
) {

    fun getTotalMemory(): Long {
        return try {
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)
            // Converts bytes to MiB by integer division; e.g. 4294967296 bytes gives 4096.
            memInfo.totalMem / (1024 * 1024)
        } catch (e: Exception) {
            // Any failure reports 1024 MiB instead.
            1024
        }
    }

    val getAppVersion: String
        get() = "3.5.8"

    fun getCodeVersion() = 379

    fun getOsVersion() = Build.VERSION.RELEASE ?: ""

    fun getSdkCode() = Build.VERSION.SDK_INT
}
