package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.AskDelegate
import com.renleria.tntclub.screens.megafon.delegates.HeroDelegate
import io.reactivex.subjects.PublishSubject

/**
 * The hero being asked and the question's input; the text typed goes to [askInputSubscriber].
 */
class MegafonAskDetailAdapter : PostAdapter() {

    companion object {
        val askInputSubscriber: PublishSubject<String> = PublishSubject.create()
    }

    init {
        delegates.append(2, HeroDelegate())
        delegates.append(4, AskDelegate())
    }
}
