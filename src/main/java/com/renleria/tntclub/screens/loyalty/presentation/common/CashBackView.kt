/*
 * Fragment contract extending FragmentView with callbacks to redraw the header from a PostType
 * item, switch the VPN on or off, and install a certificate before retrying a connection.
 */
package com.renleria.tntclub.screens.loyalty.presentation.common

import android.content.Context

import androidx.fragment.app.Fragment

import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType

interface CashBackView: FragmentView {
    override fun getPresenter(): BasePresenter<*>

    override fun getFragment(): Fragment

    override fun getContext(): Context?

    fun updateHeader(data: PostType)

    fun enableVpn()

    fun disableVpn()

    fun installCertAndTryToEstablishConnection()
}
