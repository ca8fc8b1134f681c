/*
 * Base view type that satisfies both the arellomobile and moxy MvpView interfaces.
 */
package com.syneno.base

import com.arellomobile.mvp.MvpView

interface BaseView : MvpView, moxy.MvpView
