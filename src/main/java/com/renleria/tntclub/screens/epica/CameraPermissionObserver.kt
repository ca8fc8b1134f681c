/*
 * Handles the camera permission result: a grant tells the fragment's presenter to continue, and a
 * denial shows a rationale dialog whose listener can request the permission again.
 */
package com.renleria.tntclub.screens.epica

import com.renleria.thtclub.R
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.utils.DialogUtils
import com.renleria.tntclub.utils.TextUtils

class CameraPermissionObserver(val fragment: EpicaFragment) : AutoDisposable<Boolean>() {
    override fun onNext(granted: Boolean) {
        if (granted) {
            fragment.presenter.cameraPermissionGranted()
        } else {
            DialogUtils.showRationaleDialog(fragment.context,
                    "",
                    TextUtils.getString(R.string.permission_camera_rationale),
                    CameraRationaleListener(this))
        }
    }
}
