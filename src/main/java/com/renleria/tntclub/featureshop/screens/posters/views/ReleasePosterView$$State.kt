/*
 * Records every ReleasePosterView call, including the error calls inherited from FragmentViewKt,
 * as a Moxy command and then forwards it to each attached view. Commands stay in the view-state
 * queue and are replayed in order to any view that attaches later. The data, item, address and
 * loading commands use AddToEndStrategy and add one entry per call. The two error commands use
 * AddToEndSingleStrategy and keep only the newest of each. Each public method follows the same
 * order: build the command, queue it, forward it, then call afterApply only if some view received
 * it.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.delegates.AddressViewModel
import com.renleria.tntclub.featureshop.screens.posters.delegates.AddNewAddressViewModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import com.renleria.tntclub.base.view.custom.error.ErrorViewState

class `ReleasePosterView$$State` : MvpViewState<ReleasePosterView>(), ReleasePosterView {

    override fun loadData(cost: String, headerImageId: String, list: List<PostType>) {
        val command = LoadDataCommand(cost, headerImageId, list)
        // The command is queued before the views are checked, so a loadData issued while no view
        // is attached is still delivered when a view attaches.
        viewCommands.beforeApply(command)

        // takeIf yields null for a null or empty view set, which skips both the forwarding and
        // afterApply.
        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.loadData(cost, headerImageId, list)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun updateViewItem(viewModel: PostType) {
        // Every update is kept, so on replay each item update is applied in order after the
        // loadData commands queued before it.
        val command = UpdateViewItemCommand(viewModel)
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.updateViewItem(viewModel)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun removeAddress(mustAddButton: AddNewAddressViewModel, addressViewModel: AddressViewModel) {
        // Because AddToEndStrategy keeps all calls, address additions and removals are replayed as
        // a sequence. For example, addAddress followed by removeAddress for the same address
        // replays both calls in that order.
        val command = RemoveAddressCommand(mustAddButton, addressViewModel)
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.removeAddress(mustAddButton, addressViewModel)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun addAddress(mustRemoveButton: AddNewAddressViewModel, newAddress: AddressViewModel) {
        val command = AddAddressCommand(mustRemoveButton, newAddress)
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.addAddress(mustRemoveButton, newAddress)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun changeAddress(oldAddressViewModel: AddressViewModel, newAddress: AddressViewModel) {
        // On replay, the same old and new pair is passed again, after any address commands queued
        // before it.
        val command = ChangeAddressCommand(oldAddressViewModel, newAddress)
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.changeAddress(oldAddressViewModel, newAddress)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showLoading() {
        // Both loading commands accumulate in the queue. showLoading followed by hideLoading
        // replays as show then hide, so a reattached view ends on the hide call.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.showLoading()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        views.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { view ->
                view.hideLoading()
            }

            viewCommands.afterApply(command)
        }
    }


    /**
     * Holds the arguments so that apply can repeat the original loadData call on a view that
     * attaches later.
     */
    inner class LoadDataCommand(
        val cost: String,
        val headerImageId: String,
        val list: List<PostType>
    ) : ViewCommand<ReleasePosterView>(
        "loadData",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ReleasePosterView) {
            view.loadData(cost, headerImageId, list)
        }
    }

    inner class UpdateViewItemCommand(
        val viewModel: PostType
    ) : ViewCommand<ReleasePosterView>(
        "updateViewItem",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ReleasePosterView) {
            view.updateViewItem(viewModel)
        }
    }

    inner class RemoveAddressCommand(
        val mustAddButton: AddNewAddressViewModel,
        val addressViewModel: AddressViewModel
    ) : ViewCommand<ReleasePosterView>(
        "removeAddress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ReleasePosterView) {
            view.removeAddress(mustAddButton, addressViewModel)
        }
    }

    inner class AddAddressCommand(
        val mustRemoveButton: AddNewAddressViewModel,
        val newAddress: AddressViewModel
    ) : ViewCommand<ReleasePosterView>(
        "addAddress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ReleasePosterView) {
            view.addAddress(mustRemoveButton, newAddress)
        }
    }

    inner class ChangeAddressCommand(
        val oldAddressViewModel: AddressViewModel,
        val newAddress: AddressViewModel
    ) : ViewCommand<ReleasePosterView>(
        "changeAddress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ReleasePosterView) {
            view.changeAddress(oldAddressViewModel, newAddress)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<ReleasePosterView>(
        "showLoading",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ReleasePosterView) {
            view.showLoading()
        }

    }

    /**
     * Entries of this command are kept alongside ShowLoadingCommand entries rather than replacing
     * them, because the strategy only appends.
     */
    inner class HideLoadingCommand : ViewCommand<ReleasePosterView>(
        "hideLoading",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: ReleasePosterView) {
            view.hideLoading()
        }

    }

    // FragmentViewKt commands, kept the same way as the view's own.

    override fun showError(errorViewState: ErrorViewState) {
        // showError and hideErrorView are separate command types, so AddToEndSingleStrategy keeps
        // at most one of each. After showError, hideErrorView, showError, the queue holds the
        // hideErrorView and then the second showError, in that order.
        val command = ShowErrorCommand(errorViewState)
        viewCommands.beforeApply(command)
        // This uses the same guard as the other methods: a null or empty view set skips both the
        // forwarding and afterApply.
        views?.let {
            if (it.isNotEmpty()) {
                for (view in it) {
                    view.showError(errorViewState)
                }
                viewCommands.afterApply(command)
            }
        }
    }

    inner class ShowErrorCommand(val errorViewState: ErrorViewState) :
        ViewCommand<ReleasePosterView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleasePosterView) = view.showError(errorViewState)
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

    inner class HideErrorViewCommand :
        ViewCommand<ReleasePosterView>("hideErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleasePosterView) = view.hideErrorView()
    }
}
