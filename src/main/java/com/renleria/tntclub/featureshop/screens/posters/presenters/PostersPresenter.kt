/*
 * Drives the posters screen. On first attach it loads the shop groups for physical orders, shows
 * their image id and mapped poster types, and logs a screen event. Picking a type opens that
 * type's actors screen by id. Load failures show the error dialog, whose buttons return through
 * onDialogActionClicked to retry or exit.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.main.entities.OrderType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens.DialogByKey
import com.renleria.tntclub.featureshop.navigation.Screens.PosterActors
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper
import com.renleria.tntclub.featureshop.screens.posters.views.PostersView
import com.renleria.tntclub.systemdata.ResourceUtils

class PostersPresenter(
        private val postersInteractor: ShopGroupsInteractor,
        private val router: FlowRouter,
        private val analyticInteractor: ShopAnalyticInteractor,
        private val mapper: PostersMapper,
        private val resourceUtils: ResourceUtils
) : BasePresenterKt<PostersView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun loadData() {
        coroutine({
            viewState.setLoading(true)

            val info = postersInteractor.getGroupsScreenByType(OrderType.PHYSICAL)

            // A null result is not treated as an error: the view gets no data, but loading is
            // still cleared and the screen event is still sent.
            if (info != null) {
                viewState.showData(info.imageId, mapper.mapResponseToPostTypes(info))
            }

            viewState.setLoading(false)
            analyticInteractor.sendScreen(ShopAnalytic.Screen.POSTERS)
        }, {
            // On failure only the error dialog and the error event are raised; loadData is public,
            // so the dialog's retry or the view can run it again.
            onError()
        })
    }

    fun goToActors(id: Int) {
        router.navigateTo(PosterActors(id))
    }

    fun back() {
        router.exit()
    }

    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        if (dialogTag == DialogKey.ERROR.name) {
            when (actionId) {
                "action_positive" -> loadData()
                "action_negative", "action_cancel" -> router.exit()
            }
        }
    }

    private fun onError() {
        router.showDialog(DialogByKey(DialogKey.ERROR))
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_poster_list))
    }
}
