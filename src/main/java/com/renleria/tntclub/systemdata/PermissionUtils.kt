package com.renleria.tntclub.systemdata

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.Context
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import toothpick.Toothpick

/**
 * The app's runtime permissions: whether one is granted, and asking for the camera.
 */
class PermissionUtils {

    /** Asks for the camera if needed; emits whether it is granted. */
    fun requestCamera(activity: FragmentActivity): Observable<Boolean> =
        RxPermissions(activity).request(Manifest.permission.CAMERA)

    companion object {
        @JvmStatic
        fun checkIfPermissionGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(
                Toothpick.openScope("ApplicationScope").getInstance(Context::class.java), permission) == PackageManager.PERMISSION_GRANTED
    }
}
