/*
 * Lists what the approved-cards fragment must support: rendering feed rows, showing status dialogs
 * with two callbacks, setting up the share button, and passing Facebook shares and intents out.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent

interface CagozelApprovedView : FragmentView {

    override fun getPresenter(): BasePresenter<*>

    override fun getContext(): Context?

    override fun getFragment(): Fragment

    /**
     * items use the same row types that CagozelApprovedInteractor.fetchData builds.
     */
    fun initUi(items: List<PostType>, isScrollToTop: Boolean)

    /**
     * Takes the same triple shape that CagozelApprovedInteractor.getCagozelDialogContent emits.
     */
    fun showCagozelDialog(content: Triple<CagozelDialogContent, () -> Unit, () -> Unit>)

    fun allowSharingViaButton(text: String)

    /**
     * cardViewBackgroundColor must be a color resource id, not a resolved color value.
     */
    fun setButtonActive(isEnabled: Boolean, buttonText: String, @ColorRes cardViewBackgroundColor: Int)

    fun shareToFacebook(textAndImageAndHashtag: Triple<Bitmap, String, String>)

    fun startActivityFromIntent(intent: Intent)
}
