/*
 * Lets the rationale dialog re-run the fragment's camera permission request when the user chooses
 * to grant it again; any other choice does nothing.
 */
package com.renleria.tntclub.screens.epica

import com.renleria.tntclub.utils.DialogUtils

class CameraRationaleListener(private val observer: CameraPermissionObserver) : DialogUtils.RationaleAlertListener {

    override fun onDone(givePermissionAgain: Boolean) {
        if (givePermissionAgain) {
            observer.fragment.verifyCameraPermission()
        }
    }
}
