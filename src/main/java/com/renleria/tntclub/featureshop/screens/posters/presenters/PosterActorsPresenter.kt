/*
 * Drives the screen that lists actors for one poster. On first attach it fetches that poster's
 * actors off the main thread, then pushes the title, the mapped items and the loading state to the
 * view and logs a screen event. Taps route either to the release screen for the chosen actor or to
 * actor search, both keyed by the injected poster id. Load failures open the shared error dialog,
 * whose buttons come back through onDialogActionClicked to retry or leave.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens.DialogByKey
import com.renleria.tntclub.featureshop.navigation.Screens.ReleasePoster
import com.renleria.tntclub.featureshop.navigation.Screens.SearchActor
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper
import com.renleria.tntclub.featureshop.screens.posters.views.PosterActorsView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.systemdata.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PosterActorsPresenter(
        private val postersInteractor: ActorsOfPosterInteractor,
        @PosterId val posterId: PrimitiveWrapper<Int>,
        private val router: FlowRouter,
        private val analyticInteractor: ShopAnalyticInteractor,
        private val mapper: PostersMapper,
        private val resourceUtils: ResourceUtils
) : BasePresenterKt<PosterActorsView>() {

    override fun onFirstViewAttach() {
        loadData()
    }

    fun goToReleasePoster(actorId: Int) {
        // The interactor gates choosing an actor; when it refuses, the no-auth dialog is shown
        // instead of navigating.
        if (postersInteractor.canChooseActor()) {
            router.navigateTo(ReleasePoster(posterId.value, actorId))
        } else {
            router.showNoAuthDialog()
        }
    }

    fun goToSearchActor() {
        router.add(SearchActor(posterId.value))
    }

    private fun loadData() {
        coroutine({
            viewState.setLoading(true)
            // The fetch runs on the IO dispatcher, and the view calls after it run back in the
            // coroutine's own context.
            val actors = withContext(Dispatchers.IO) {
                postersInteractor.getPosterActors(posterId.value)
            }

            // A null response is handled like a thrown error: the error dialog opens and no screen
            // event is sent.
            if (actors != null) {
                viewState.setTitle(actors.title)
                viewState.showData(mapper.mapPosterActorsResponse(actors))
                viewState.setLoading(false)
                analyticInteractor.sendScreen(ShopAnalytic.Screen.POSTERSACTOR, actors.title, posterId.value)
            } else {
                onError()
            }
        }, {
            viewState.setLoading(false)
            onError()
        })
    }

    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        // Only the error dialog is handled here: "action_positive" reruns loadData, the negative
        // and cancel actions close the flow, and any other tag or action id is ignored.
        if (dialogTag == DialogKey.ERROR.name) {
            when (actionId) {
                "action_positive" -> loadData()
                "action_negative", "action_cancel" -> router.exit()
            }
        }
    }

    private fun onError() {
        router.showDialog(DialogByKey(DialogKey.ERROR))
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_actor_list))
    }
}
