/*
 * Runs a camera barcode scanner that accepts only the codes in its argument list. The list goes to
 * the presenter in onViewCreated. Each onResume asks the presenter to check permission, and the
 * presenter calls back verifyCameraPermission, which either starts the camera or closes the
 * activity. onPause stops the camera. Each decoded code goes to the presenter, which calls either
 * matchedBarcode (the activity returns RESULT_OK and finishes) or wrongBarcode (a long toast is
 * shown).
 */
package com.renleria.tntclub.screens.epica.scan

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.systemdata.PermissionUtils
import com.google.zxing.Result
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import kotlinx.android.synthetic.main.epica_scan_fragment.*

import me.dm7.barcodescanner.zxing.ZXingScannerView

@FragmentWithArgs
class ScanFragment : BaseFragment(), ScanView, ZXingScannerView.ResultHandler {

    @Arg
    lateinit var barcodes: java.util.ArrayList<String>

    @get:JvmName("getScanPresenter")
    lateinit var presenter: ScanPresenter

    override fun getPresenter(): ScanPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must happen before any scan result arrives, since checkBarcode reads the
        // presenter's lateinit barcodes and would throw if it were unset.
        presenter.barcodes = barcodes
    }

    override fun onResume() {
        super.onResume()
        presenter.checkPermission()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun verifyCameraPermission() {
        if (PermissionUtils.checkIfPermissionGranted(Manifest.permission.CAMERA)) {
            initCameraAndBarcodeDetector()
        } else {
            // The activity finishes without setting a result, so the caller gets the platform
            // default of RESULT_CANCELED.
            activity?.finish()
        }
    }

    private fun initCameraAndBarcodeDetector() {
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun matchedBarcode() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun handleResult(result: Result) {
        presenter.checkBarcode(result.text)
        // The handler is registered again so that later codes keep arriving, which lets the user
        // retry after a wrong code.
        scannerView.resumeCameraPreview(this)
    }

    override fun wrongBarcode() {
        Toast.makeText(context, "Неправильный штрихкод, попробуйте еще раз.", Toast.LENGTH_LONG).show()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.epica_scan_fragment
    }

    override fun getFragmentTag(): Nothing? {
        return null
    }
}
