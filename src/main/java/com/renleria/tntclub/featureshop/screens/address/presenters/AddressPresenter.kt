/*
 * Drives the address-editing screen. On first attach it loads either a default or a stored address
 * into the view and keeps it as a baseline; on leaving, it compares the view's current model with
 * that baseline to decide whether to ask before exiting. Loading and saving run through coroutine
 * with an error branch that hides loading and shows a no-auth or error dialog. Dialog results
 * return through onDialogActionClicked, which can exit or retry the load.
 */
package com.renleria.tntclub.featureshop.screens.address.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.entity.NoAuthException
import com.renleria.tntclub.domain.shop.address.AddressInteractor
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.address.Type
import com.renleria.tntclub.featureshop.screens.address.interfaces.AddressView
import com.renleria.tntclub.featureshop.util.getMessageIfItDomainException
import com.renleria.tntclub.systemdata.ResourceUtils

@InjectViewState
class AddressPresenter
constructor(
    private val interactor: AddressInteractor,
    private val router: FlowRouter,
    private val analyticInteractor: ShopAnalyticInteractor,
    private val resourceUtils: ResourceUtils
) : BasePresenterKt<AddressView>() {

    // This is the baseline for tryExit. It stays the default model for NEW and becomes the fetched
    // address for EDIT, so leaving without changes skips the prompt.
    private var initialAddressModel: AddressModel =
        AddressModel()

    // getData reads this value, so it must be set before the first view attaches for the load to
    // use it.
    var type: Type =
        Type.NEW
        set(value) {
            field = value
        }

    var id: String? = null
        set(value) {
            field = value
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getData()
    }

    fun tryExit(currentAddressModel: AddressModel) {
        if (initialAddressModel != currentAddressModel) {
            router.showDialog(
                Screens.DialogByKey(DialogKey.EXIT)
            )
        } else {
            router.exit()
        }
    }

    private fun getData() {
        coroutine({
            viewState.showLoading()
            when (type) {
                Type.NEW -> {
                    viewState.addAddress(initialAddressModel)
                }
                Type.EDIT -> {
                    val address =
                        interactor.getAddress()

                    if (address != null) {
                        viewState.addAddress(address)
                        this@AddressPresenter.initialAddressModel = address
                    } else {
                        viewState.addAddress(initialAddressModel)
                    }
                }
                else -> {
                }
            }
            viewState.setEmptyErrorMessage(interactor.getEmptyErrorMessage())
            viewState.hideLoading()
        }, {
            viewState.hideLoading()
            errorHandle(it)
        })
    }

    fun saveAddress(model: AddressModel) {
        // Loading is shown before the coroutine starts, and both branches hide it. Only a
        // successful save leaves the screen.
        viewState.showLoading()
        coroutine({
            interactor.saveAddress(model)
            viewState.hideLoading()
            router.exit()
        }, {
            viewState.hideLoading()
            errorHandle(it)
        })
    }

    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        if (dialogTag == DialogKey.ERROR.name ||
            dialogTag == DialogKey.PURCHASE_ERROR.name
        ) {
            // The positive action calls onFirstViewAttach again, which reruns getData and reloads
            // the view for the current type.
            when (actionId) {
                "action_cancel" -> router.exit()
                "action_positive" -> onFirstViewAttach()
            }
        } else if (dialogTag == DialogKey.EXIT.name) {
            // Only the negative action of the exit prompt leaves. Any other action keeps the user
            // on the screen with their edits.
            if (actionId == "action_negative") {
                router.exit()
            }
        }
    }

    private fun errorHandle(t: Throwable) {
        if (t is NoAuthException) {
            router.showNoAuthDialog()
        } else {
            showAddressError(t)
        }
        // This event is sent for every failure, including the no-auth case.
        analyticInteractor.sendEvent(
            ShopAnalytic.Events.ERROR,
            resourceUtils.getString(R.string.analytics_error_screenname_address)
        )
    }

    private fun showAddressError(t: Throwable) {
        router.showDialog(
            Screens.DialogByKey(
                DialogKey.ERROR,
                t.getMessageIfItDomainException()
            )
        )
    }
}
