/*
 * Dispatches one Rx Consumer callback by classId. Value 0 forwards a Throwable to the repository's
 * error reporting, and any other value turns a landing button into a post item on the presenter.
 */
package com.renleria.repository.config

import com.renleria.tntclub.screens.megafon.api.models.MegafonLandingButton
import com.renleria.tntclub.screens.megafon.models.PostMainItem
import com.renleria.tntclub.screens.megafon.presenters.MegafonLandingPresenter
import io.reactivex.functions.Consumer

/**
 * Runs one of several consumers, chosen by [classId], against [target].
 */
class ConfigRepositoryImplLambda0(@JvmField val target: Any?, @JvmField val classId: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // The target and t are cast to the types the chosen branch expects, so a mismatched pair
        // throws ClassCastException. In the landing branch, null type, title or description become
        // empty strings.
        when (classId) {
            0 -> {
                (target as ConfigRepositoryImpl).sendError(t as Throwable)
                return
            }
            else -> {
                (target as MegafonLandingPresenter).posts.add(
                    PostMainItem(
                        (t as MegafonLandingButton).type ?: "",
                        t.iconId,
                        t.title ?: "",
                        t.description ?: ""
                    )
                )
                return
            }
        }
    }
}
