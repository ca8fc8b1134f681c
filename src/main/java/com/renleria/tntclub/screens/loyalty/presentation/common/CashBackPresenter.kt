package com.renleria.tntclub.screens.loyalty.presentation.common

/**
 * What a loyalty screen's presenter does with the cashback VPN switch: the view side is
 * CashBackView, carried out by CashBackViewDelegate.
 */
interface CashBackPresenter {
    fun updateHeader(enabled: Boolean)

    fun enableVpn()

    fun disableVpn()

    fun installCertAndTryToEstablishConnection()
}
