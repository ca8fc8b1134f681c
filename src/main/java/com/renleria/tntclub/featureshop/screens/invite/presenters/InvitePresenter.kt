/*
 * Drives the invite list screen. On first attach it loads the promo group screen, maps it into
 * items and pushes them, with the toolbar image, to the view, then reports the screen to
 * analytics. On failure it hides the loader and opens an error dialog: the positive action
 * reloads, while the negative or cancel action leaves the screen. Tapping a group opens its
 * release screen only when a registration token exists; otherwise the no-auth dialog is shown.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.invite.mapper.InviteMapper
import com.renleria.tntclub.featureshop.screens.invite.views.InviteView
import com.renleria.tntclub.featureshop.util.getMessageIfItDomainException
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject

@InjectViewState
class InvitePresenter(
        private val mapper: InviteMapper,
        private val interactor: ShopGroupsInteractor,
        private val registrationRepository: RegistrationRepository,
        private val analyticInteractor: ShopAnalyticInteractor,
        private val router: FlowRouter
) : BasePresenterKt<InviteView>() {
    /**
     * Set by field injection after construction; handleError reads it, so it must be injected
     * before any load can fail.
     */
    @Inject
    lateinit var resourceUtils: ResourceUtils

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.showLoading()
        coroutine(
                block = {
                    interactor.getGroupsScreenByType(OrderType.PROMO)?.let {
                        val posts = mapper.toPostTypeList(it)
                        viewState.apply {
                            hideLoading()
                            setCollapsingToolbarImage(it.imageId)
                            setPosts(posts)
                        }
                        // Sent only after a successful load, so a retry from the error dialog that
                        // succeeds sends it again.
                        analyticInteractor.sendScreen(ShopAnalytic.Screen.INVITES)
                    }
                },
                onError = { handleError(it) }
        )
    }

    fun onClickCategory(id: Int) {
        if (registrationRepository.hasToken())
            router.navigateTo(Screens.InviteRelease(id))
        else
            router.showNoAuthDialog()
    }

    fun closeScreen() {
        router.exit()
    }

    /**
     * Only dialogs tagged with the ERROR key's name are handled here; any other tag or action id
     * does nothing.
     */
    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        if (dialogTag == DialogKey.ERROR.name) {
            when (actionId) {
                "action_negative",
                "action_cancel" -> {
                    router.exit()
                }
                "action_positive" -> {
                    loadData()
                }
            }
        }
    }

    /**
     * The dialog shows the message from getMessageIfItDomainException, while the analytics event
     * carries only the screen name string, not the error.
     */
    private fun handleError(t: Throwable) {
        viewState.hideLoading()
        router.showDialog(
                Screens.DialogByKey(
                        DialogKey.ERROR,
                        t.getMessageIfItDomainException()
                )
        )
        analyticInteractor
                .sendEvent(
                        ShopAnalytic.Events.ERROR,
                        resourceUtils.getString(R.string.analytics_error_screenname_invite_list)
                )
    }
}
