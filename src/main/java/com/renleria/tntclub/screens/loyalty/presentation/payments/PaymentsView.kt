/*
 * Defines the screen calls PaymentsPresenter makes on top of CashBackView: showing the post list
 * and switching the empty placeholder and login prompt on and off. It redeclares the presenter,
 * fragment and context getters, and only the context may be null.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments

import android.content.Context
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.presentation.common.CashBackView

interface PaymentsView : CashBackView {

    fun displayPayments(payments: List<PostType>)

    fun hideEmptyPlaceHolder()

    fun hideRequireLogin()

    fun showEmptyPlaceHolder()

    fun showRequireLogin()

    override fun getPresenter(): BasePresenter<*>
    override fun getFragment(): Fragment
    override fun getContext(): Context?
}
