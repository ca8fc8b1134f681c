/*
 * Screen that asks for camera permission and then hosts a ScannerFragment with the barcode list
 * from the launching Intent. It acts as that fragment's ScannerCallback. On success it sets
 * RESULT_OK and closes. On failure it shows the PromoDialog built from the Intent extras, or a
 * toast if there is none. The companion builds the launch Intent and reads the result code.
 */
package com.renleria.tntclub.barcodescanner

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.content.res.AppCompatResources
import android.widget.Toast
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.featuredialog.DialogViewModel
import com.renleria.tntclub.featuredialog.PromoDialog
import com.renleria.tntclub.systemdata.PermissionUtils
import com.renleria.tntclub.systemdata.ResourceUtils
import kotlinx.android.synthetic.main.activity_scanner.*

class ScannerActivity : BaseActivityKt(), ScannerCallback {
    lateinit var resourceUtils: ResourceUtils

    lateinit var permissions: PermissionUtils

    private val toast by lazy {
        Toast.makeText(this, resourceUtils.getString(R.string.barcode_does_not_fit), Toast.LENGTH_SHORT)
    }
    private var dialog: PromoDialog? = null

    override val layoutId = R.layout.activity_scanner

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(tbActivityScanner)
        tbActivityScanner.navigationIcon = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back)
        tbActivityScanner.setNavigationOnClickListener { finish() }

        // The permission request runs only on a fresh start, not when the activity is recreated
        // from saved state. If the request errors, the screen finishes.
        if (savedInstanceState == null) {
            permissions.requestCamera(this)
                .subscribe(::permissionsResultHandle, { finish() })
        }

        dialog = intent.extras.getParcelable<DialogViewModel>(DIALOG_TAG)?.let { PromoDialog.newInstance(it) }
    }

    // The scanned barcode value is not returned. The caller gets only RESULT_OK.
    override fun scanResult(barcode: String) {
        toast.cancel()
        closeDialog()
        setResult(RESULT_OK)
        finish()
    }

    // Shows the failure dialog if one was passed in, otherwise falls back to a toast
    override fun scanFail() {
        dialog?.let { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, DIALOG_TAG)
            }
        } ?: toast.show()
    }

    private fun closeDialog() {
        // Looks the dialog up by tag, because the dialog field may not be the instance that is
        // showing. If nothing is found, or the fragment is not a PromoDialog, nothing is
        // dismissed.
        supportFragmentManager.findFragmentByTag(DIALOG_TAG).let { dialog ->
            (dialog as? PromoDialog)?.dismiss()
        }
    }

    private fun permissionsResultHandle(granted: Boolean) {
        if (granted) {
            try {
                // If there is no barcode list, no fragment is added and the screen stays empty.
                // Any exception while building the fragment closes the screen.
                intent.extras.getStringArrayList(BARCODES_KEY)?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(flActivityScannerContainer.id, ScannerFragment.newInstance(it))
                        .commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                finish()
            }
        } else {
            notifyOnPermissionsNeeded()
        }
    }

    private fun notifyOnPermissionsNeeded() {
        Toast.makeText(this, resources.getString(R.string.barcode_need_permission), Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        private const val DIALOG_TAG = "fail dialog"

        private const val BARCODES_KEY = "barcodes"

        fun getIntent(context: Context, list: ArrayList<String>, dialogViewModel: DialogViewModel): Intent {
            return Intent(context, ScannerActivity::class.java)
                .putStringArrayListExtra(BARCODES_KEY, list)
                .putExtra(DIALOG_TAG, dialogViewModel)
        }

        /**
         * True only for the RESULT_OK that scanResult sets.
         */
        fun handleResult(resultCode: Int): Boolean {
            return resultCode == RESULT_OK
        }
    }
}
