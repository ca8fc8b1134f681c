package com.renleria.tntclub.barcodescanner

import androidx.core.os.bundleOf
import com.google.zxing.Result
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.systemdata.ResourceUtils
import kotlinx.android.synthetic.main.fragment_scanner.*
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The camera preview of ScannerActivity: each decoded code is checked against the codes the
 * activity was given, and the activity, as ScannerCallback, hears whether it fits.
 */
class ScannerFragment : BaseFragmentKt(), ZXingScannerView.ResultHandler {

    lateinit var resourceUtils: ResourceUtils

    override val layoutId = R.layout.fragment_scanner
    override val fragmentTag = "ScannerFragment"
    override val hasLoadingView = false
    override val hasErrorView = false

    private val barcodes: List<String>
        get() = arguments?.getStringArrayList(BARCODES_KEY) ?: emptyList()

    override fun onResume() {
        super.onResume()
        vScanner.setResultHandler(this)
        vScanner.startCamera()
    }

    override fun onPause() {
        vScanner.stopCamera()
        super.onPause()
    }

    override fun handleResult(result: Result) {
        val callback = activity as? ScannerCallback ?: return
        if (result.text in barcodes) {
            callback.scanResult(result.text)
        } else {
            callback.scanFail()
            // the preview stops after each result: a wrong code lets the user try again
            vScanner.resumeCameraPreview(this)
        }
    }

    companion object {
        private const val BARCODES_KEY = "barcodes"

        fun newInstance(barcodes: ArrayList<String>): ScannerFragment {
            return ScannerFragment().apply { arguments = bundleOf(BARCODES_KEY to barcodes) }
        }
    }
}
