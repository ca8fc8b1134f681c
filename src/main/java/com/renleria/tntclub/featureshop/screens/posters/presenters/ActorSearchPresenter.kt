/*
 * Drives the actor search screen. Each query goes to the interactor, and each match is mapped
 * together with the query's position in the actor's name. The results and the empty state are then
 * pushed to the view. Choosing an actor opens the release poster for the injected poster id, or
 * shows the no-auth dialog when the interactor disallows choosing.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper
import com.renleria.tntclub.featureshop.screens.posters.views.ActorSearchView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper

@InjectViewState
class ActorSearchPresenter(
    @PosterId private val posterId: PrimitiveWrapper<Int>,
    private val router: FlowRouter,
    private val interactor: ActorsOfPosterInteractor,
    private val postersMapper: PostersMapper
) : BasePresenterKt<ActorSearchView>() {

    fun newQuery(query: String) {
        // Any failure during the search closes the screen through router.exit().
        coroutine(
            block = {
                val actors = interactor.getActorsByWord(query)

                val actorSearchList = actors.map {
                    // indexOf is case-sensitive and returns the first occurrence, which becomes
                    // the highlighted range.
                    postersMapper.actorSearchMap(
                        queryPos = it.name.indexOf(query),
                        queryLength = query.length,
                        posterActor = it
                    )
                }

                if (actorSearchList.isEmpty() && query.isNotBlank()) {
                    // The empty view appears only for a non-blank query with no matches. Results
                    // are displayed in every case.
                    viewState.showEmptyView(query)
                } else {
                    viewState.hideEmptyView()
                }

                viewState.displayResults(actorSearchList)
            },
            onError = { router.exit() }
        )
    }

    fun goToRelease(personId: Int) {
        if (interactor.canChooseActor()) {
            // This screen is exited before the release poster for the chosen person is opened.
            router.exit()
            router.navigateTo(Screens.ReleasePoster(posterId.value, personId))
        } else {
            router.showNoAuthDialog()
        }
    }

    fun back() {
        router.exit()
    }
}
