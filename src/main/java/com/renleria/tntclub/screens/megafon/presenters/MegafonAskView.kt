package com.renleria.tntclub.screens.megafon.presenters

import android.content.Context
import androidx.fragment.app.Fragment
import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel

/**
 * Интерфейс View для вкладки "Задать Вопрос"
 */
interface MegafonAskView : MegafonView {

    /**
     * These redeclare MegafonView members with non-null return types, so implementations must
     * always return a context, fragment and presenter.
     */
    override fun getContext(): Context?

    override fun getFragment(): Fragment

    override fun getPresenter(): BasePresenter<*>

    /**
     * Показ диалога с ошибкой
     */
    fun showErrorDialog(model: MegafonDialogModel?)

    /**
     * Показ диалога об успехе
     */
    fun showSuccessDialog(model: MegafonDialogModel?)

    /**
     * Показ вьюхи на то, что запрос в процессе
     */
    fun showAskPending()

    /**
     * убираем вьюху о том что запрос в процессе
     */
    fun hideAskPending()

}
