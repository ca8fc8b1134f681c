/*
 * Callbacks the presenter uses to render the item list, show the no-auth and card dialogs, start
 * card creation and open a URL.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent

interface CagozelMainView : FragmentView {

    fun initUi(items: List<PostType>)

    fun showNoAuthDialog()

    fun showCagozelDialog(content: Triple<CagozelDialogContent, () -> Unit, () -> Unit>)

    fun startCreateCardActivity()

    fun openUrlInWebView(url: String)
}
