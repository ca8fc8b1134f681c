package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.data.model.TutorialStep

/** A step of the loyalty tutorial (TutorialVH's type 6). */
class PostTutorialStep(val tutorialStep: TutorialStep) : PostType {
    override val postType: Int get() = 6
}
