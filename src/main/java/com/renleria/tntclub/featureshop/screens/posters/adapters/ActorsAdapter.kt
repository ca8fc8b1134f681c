package com.renleria.tntclub.featureshop.screens.posters.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.ActorDelegate
import com.renleria.tntclub.featureshop.delegates.HeaderDelegate
import com.renleria.tntclub.featureshop.delegates.HintPlateDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

/**
 * Row adapter for actor lists. It registers one delegate per numeric key in the inherited
 * delegates, covering header, hint plate, spacing, title and actor rows. onClickActor is passed
 * only to ActorDelegate.
 */
class ActorsAdapter(onClickActor: (actorId: Int) -> Unit) : PostAdapter() {

    init {
        delegates.apply {
            put(3, HeaderDelegate())
            put(18, HintPlateDelegate())
            put(17, SpacingDelegate())
            put(10, TitleDelegate())
            put(944656, ActorDelegate(onClickActor))
        }
    }

}
