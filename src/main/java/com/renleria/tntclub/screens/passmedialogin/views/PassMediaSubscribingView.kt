/*
 * Declares the commands the subscribing presenter sends to its screen: button state, the two
 * finish outcomes and three blocks of text.
 */
package com.renleria.tntclub.screens.passmedialogin.views

import com.renleria.tntclub.base.view.BaseViewKt

interface PassMediaSubscribingView : BaseViewKt {
    fun setBtnState(isActive: Boolean)
    fun finishSubscribing()
    fun finishWithError()
    fun setSlogan(message: String)
    fun setAgreement(message: String)
    fun setNewsAgreement(subscribingNewsAgreement: String)
}
