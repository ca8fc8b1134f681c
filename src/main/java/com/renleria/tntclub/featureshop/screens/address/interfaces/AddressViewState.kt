package com.renleria.tntclub.featureshop.screens.address.interfaces

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.shop.address.entities.AddressModel

/**
 * Records commands for AddressView so a view attached later receives the same calls in the same
 * order.
 */
class `AddressView$$State` : MvpViewState<AddressView>(), AddressView {

    override fun addAddress(address: AddressModel) {
        val command =
            AddAddressCommand(
                address
            )
        // beforeApply queues the command first, so it is kept even when no view is attached right
        // now.
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.addAddress(
                        address
                    )
                }
                // afterApply runs only once at least one view has received the call; with no views
                // the command just waits for replay.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setEmptyErrorMessage(message: String) {
        val command =
            SetEmptyErrorMessageCommand(
                message
            )
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.setEmptyErrorMessage(message)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Replayed through apply on views that attach after addAddress was called.
     */
    inner class AddAddressCommand(val address: AddressModel) :
        ViewCommand<AddressView>(
            "addAddress",
            AddToEndStrategy::class.java
        ) {

        override fun apply(view: AddressView) {
            view.addAddress(
                address
            )
        }
    }

    inner class SetEmptyErrorMessageCommand(val message: String) :
        ViewCommand<AddressView>(
            "setEmptyErrorMessage",
            AddToEndStrategy::class.java
        ) {

        override fun apply(view: AddressView) {
            view.setEmptyErrorMessage(message)
        }
    }

    /**
     * Loading commands also use AddToEndStrategy, so replay restores show and hide in their
     * original order.
     */
    override fun showLoading() {
        val command =
            ShowLoadingCommand()
        this.mViewCommands.beforeApply(command)

        this.mViews?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showLoading()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowLoadingCommand : ViewCommand<AddressView>(
        "showLoading",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: AddressView) {
            view.showLoading()
        }
    }

    override fun hideLoading() {
        val command =
            HideLoadingCommand()
        this.mViewCommands.beforeApply(command)

        this.mViews?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.hideLoading()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class HideLoadingCommand : ViewCommand<AddressView>(
        "hideLoading",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: AddressView) {
            view.hideLoading()
        }
    }
}
