/*
 * Reads the device model, OS release and a device label from Build, returning empty strings for
 * null.
 */
package com.renleria.tntclub.systemdata

import android.os.Build

class SystemUtils {

    fun getDeviceModel(): String {
        return Build.MODEL ?: ""
    }

    fun getOperationSystemVersion(): String {
        return Build.VERSION.RELEASE ?: ""
    }

    /**
     * Takes the first non-blank value of manufacturer, brand, device and product; e.g. a blank
     * manufacturer and brand "x" give "x".
     */
    fun getDeviceName(): String {
        var manufacturer = Build.MANUFACTURER
        if (manufacturer.isBlank()) {
            manufacturer = Build.BRAND
        }
        if (manufacturer.isBlank()) {
            manufacturer = Build.DEVICE
        }
        if (manufacturer.isBlank()) {
            manufacturer = Build.PRODUCT
        }
        return manufacturer ?: ""
    }
}
