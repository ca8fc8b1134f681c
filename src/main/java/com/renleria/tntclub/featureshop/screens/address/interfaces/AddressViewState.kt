/*
 * Records each AddressView call as a Moxy ViewCommand and also forwards it to the attached views,
 * so a view that attaches later can be brought up to date from the stored commands. Each override
 * builds its command, passes it to viewCommands.beforeApply, calls the same method on every
 * attached view, then calls afterApply. The address, empty-message and loading commands use
 * AddToEndStrategy, so every call is appended. The error commands use AddToEndSingleStrategy, so
 * only the latest of each kind is kept.
 */
package com.renleria.tntclub.featureshop.screens.address.interfaces

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `AddressView$$State` : MvpViewState<AddressView>(), AddressView {

    override fun addAddress(address: AddressModel) {
        val command =
            AddAddressCommand(
                address
            )
        // beforeApply stores the command under its strategy before any view is touched. The
        // command is therefore kept even when views is null or empty.
        viewCommands.beforeApply(command)

        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.addAddress(
                        address
                    )
                }
                // afterApply runs only when at least one view received the call. With no views,
                // the command just waits in the queue for replay on attach.
                viewCommands.afterApply(command)
            }
        }
    }

    override fun setEmptyErrorMessage(message: String) {
        val command =
            SetEmptyErrorMessageCommand(
                message
            )
        viewCommands.beforeApply(command)

        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.setEmptyErrorMessage(message)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    inner class AddAddressCommand(val address: AddressModel) :
        ViewCommand<AddressView>(
            "addAddress",
            AddToEndStrategy::class.java
        ) {

        /**
         * Replays the stored address on a view that attaches after the original call.
         */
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
     * AddToEndStrategy appends rather than replaces, so every showLoading and hideLoading stays
     * queued. A late-attaching view receives them in call order and ends in whichever state came
     * last.
     */
    override fun showLoading() {
        val command =
            ShowLoadingCommand()
        this.viewCommands.beforeApply(command)

        this.views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showLoading()
                }
                viewCommands.afterApply(command)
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
        this.viewCommands.beforeApply(command)

        this.views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.hideLoading()
                }
                viewCommands.afterApply(command)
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

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showError(errorViewState: ErrorViewState) {
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showError(errorViewState)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this same kind before adding
     * this one, so only the most recent error state is replayed.
     */
    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<AddressView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressView) = view.showError(errorViewState)
    }

    override fun hideErrorView() {
        val command = HideErrorViewCommand()
        viewCommands.beforeApply(command)
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.hideErrorView()
                }
                viewCommands.afterApply(command)
            }
        }
    }

    /**
     * This is a separate kind from ShowErrorCommand, so each keeps only its own latest call. A
     * replay then shows the error and hides it again in the order they were last issued.
     */
    inner class HideErrorViewCommand :
        ViewCommand<AddressView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressView) = view.hideErrorView()
    }
}
