package com.renleria.tntclub.screens.loyalty.presentation.common

import android.content.Intent
import android.net.VpnService
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pdatabank.rtmsdk.jni.RtmVpnService

/**
 * Carries out a loyalty screen's cashback switch: the system's VPN consent, then the cashback VPN
 * (the rtmsdk service) on or off. The screen reports a consent answer through onVpnConsent.
 */
class CashBackViewDelegate(private val presenter: CashBackPresenter, private val activity: FragmentActivity?) {

    /** Asks for the VPN consent when the system needs it; with consent already given the VPN starts. */
    fun installCertAndEstablishConnection(fragment: Fragment) {
        val context = activity ?: return
        val consent = VpnService.prepare(context)
        if (consent == null) {
            presenter.enableVpn()
        } else {
            fragment.startActivityForResult(consent, VPN_CONSENT_REQUEST)
        }
    }

    /** The answer to the consent asked for above: on, or the switch goes back off. */
    fun onVpnConsent(requestCode: Int, granted: Boolean) {
        if (requestCode != VPN_CONSENT_REQUEST) return
        if (granted) presenter.enableVpn() else CashBackCancelListener().onNext(Unit)
    }

    fun enableVpn() {
        activity?.startService(Intent(activity, RtmVpnService::class.java))
    }

    fun disableVpn() {
        activity?.sendBroadcast(Intent(RtmVpnService.stopMessage))
    }

    fun isVpnOn() = RtmVpnService.isRunning()

    companion object {
        const val VPN_CONSENT_REQUEST = 0x5650
    }
}
