/*
 * Builds the dialog's content from an injected key ordinal and message when the first view
 * attaches, or leaves the flow when the key is invalid. The key found by ordinal and the message
 * go to the interactor, whose config is mapped to DialogContent and sent through viewState.
 */
package com.renleria.tntclub.featureshop.dialog

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.main.dialogs.DialogsInteractor
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.screens.DialogDataQualifier
import com.renleria.tntclub.featureshop.screens.DialogKeyOrdinalQualifier
import com.renleria.tntclub.featureshop.screens.main.mappers.DialogMapper
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper

@InjectViewState
class TntShopDialogPresenter(
    @param:DialogDataQualifier
    private val parcelable: String,
    @param:DialogKeyOrdinalQualifier
    private val dialogKeyOrdinalWrapper: PrimitiveWrapper<Int>,
    private val dialogsInteractor: DialogsInteractor,
    private val dialogMapper: DialogMapper,
    private val flowRouter: FlowRouter
) : BasePresenterKt<TntShopDialogView>() {

    override fun onFirstViewAttach() {
        val key: DialogKey? = getKey()
        if (key != null) {
            viewState.applyContent(dialogMapper.mapConfigToViewModel(dialogsInteractor.get(key, parcelable)))
        } else {
            flowRouter.exit()
        }
    }

    /**
     * A linear scan by ordinal: the fragment's default of -1, or any ordinal past the last
     * constant, matches nothing and yields null, which makes onFirstViewAttach call exit.
     */
    private fun getKey(): DialogKey? {
        for (value in DialogKey.values()) {
            if (value.ordinal == dialogKeyOrdinalWrapper.value) return value
        }
        return null
    }

}
