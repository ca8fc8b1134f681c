/*
 * Tutorial list row: bind fills the step number, title and subtitle from a PostTutorialStep,
 * keeping the TutorialStep in a field.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.vh

import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.loyalty.data.model.TutorialStep
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostTutorialStep
import kotlinx.android.synthetic.main.categories_tutorial_rv_item.view.*

class TutorialVH(parent: ViewGroup) :
    BaseViewHolder<PostType>(parent, R.layout.categories_tutorial_rv_item) {

    private lateinit var tutorialStep: TutorialStep

    override fun bind(item: PostType) = with(itemView) {
        // Only post type 6 is handled; items of other types leave the views untouched, so a
        // recycled row keeps the previous step's text.
        @Suppress("UNREACHABLE_CODE")
        when (item.postType) {
            // tutorial step post type
            6 -> {
                tutorialStep = (item as PostTutorialStep).tutorialStep
                // The id is shown as decimal text, for example id 3 shows "3".
                tvCategoriesTutorialItemId.text = tutorialStep.id.toString()
                tvCategoriesTutorialItemTitle.text = tutorialStep.title
                tvCategoriesTutorialItemSubtitle.text = tutorialStep.subtitle
            }
        }
    }
}
