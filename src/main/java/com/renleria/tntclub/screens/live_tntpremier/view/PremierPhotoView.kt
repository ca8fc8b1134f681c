/*
 * Contract for the photo detail screen, whose implementers must supply a non-null context and
 * presenter.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.content.Context
import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.BaseView

interface PremierPhotoView: BaseView
{
    override fun getContext(): Context
    override fun getPresenter(): BasePresenter<*>
}
