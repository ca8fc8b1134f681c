package com.renleria.tntclub.base.view

import moxy.MvpView

/** View of a BasePresenterKt. */
interface BaseViewKt : MvpView, com.arellomobile.mvp.MvpView
