package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.HeroDelegate
import com.renleria.tntclub.screens.megafon.models.PostHero
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The heroes that the user can ask; a click on one goes to [heroActionSubscription].
 */
class MegafonAskAdapter : PostAdapter() {

    companion object {
        val heroActionSubscription: Observable<PostHero> = PublishSubject.create()
    }

    init {
        delegates.append(2, HeroDelegate())
    }
}
