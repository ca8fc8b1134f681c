/*
 * Common Moxy presenter base for views of type T; adds no behaviour.
 */
package com.syneno.base

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<T : MvpView> : MvpPresenter<T>()
