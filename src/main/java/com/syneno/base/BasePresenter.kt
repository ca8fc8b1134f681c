package com.syneno.base

import moxy.MvpPresenter

/**
 * Adds nothing to MvpPresenter; T is the view it drives.
 */
abstract class BasePresenter<T> : MvpPresenter<T>()
