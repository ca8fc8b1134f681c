package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.HeaderDelegate
import com.renleria.tntclub.screens.megafon.delegates.VideoCategoryDelegate
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import io.reactivex.subjects.PublishSubject

/**
 * The partner landing's videos, by category; a category's "all" link and a video's click go to
 * the subjects below.
 */
class MegafonVideoAdapter : PostAdapter() {

    companion object {
        val categoryClickSubscriber: PublishSubject<CategoryType> = PublishSubject.create()
        val itemClickSubscriber: PublishSubject<PostVideoItem.IntentModel> = PublishSubject.create()
    }

    init {
        delegates.append(1, HeaderDelegate())
        delegates.append(2, VideoCategoryDelegate())
    }
}
