/*
 * Runs one of six handlers chosen by classId against a receiver fixed at construction. Branch 0
 * broadcasts a client token String to a ChatInteractor's action listeners. The other branches show
 * a feedback request error, pass a category response to a presenter helper, report a selected
 * project to a fragment, or open project detail from a search screen. For any classId above 4 or
 * below 0, the player controls are hidden. Only branches 0, 2, 3 and 4 read obj.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.FeedBackPresenter
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.FeedBackView
import com.renleria.tntclub.screens.megafon.api.models.MegafonVideoCategoryResponse
import com.renleria.tntclub.screens.megafon.presenters.MegafonVideoCategoryPresenter
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailFragment
import com.renleria.tntclub.screens.video.presentation.search.VideoProjectSearchActivity
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerController
import ru.renritec.rutubeplayer.player.controller.state.other.HiddenControlsState
import ru.eltebex.chat_sdk.entity.IEltebexActionListener

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorExternalSyntheticLambda2(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val token = obj as String
                // Because of runBlocking, all listeners are fetched and notified before accept
                // returns.
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onClientTokenReceived(token)
                }
            }
            // obj is not read, so every emitted error leads to the same showRequestError call.
            1 -> ((receiver as FeedBackPresenter).viewState as FeedBackView).showRequestError()
            2 -> MegafonVideoCategoryPresenter.`loadCategory$lambda-0`(
                receiver as MegafonVideoCategoryPresenter,
                obj as MegafonVideoCategoryResponse
            )
            3 -> ProjectDetailFragment.onProjectSelected(
                receiver as ProjectDetailFragment,
                obj as ProjectModel
            )
            4 -> {
                val activity = receiver as VideoProjectSearchActivity
                val model = obj as ProjectModel
                ProjectDetailNavigator.openProjectDetail(
                    activity.activity,
                    model,
                    ProjectDetailRedirect.PROJECTS
                )
                // Finishes the search screen after the detail screen is requested, so going back
                // from detail does not return to search.
                activity.finish()
            }
            else -> (receiver as RenritecPlayerController).changeState(listOf(HiddenControlsState()))
        }
    }
}
