package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.VideoCategoryItemDelegate
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import io.reactivex.subjects.PublishSubject

/**
 * All the videos of one category; a video's click goes to [itemClickSubscriber].
 */
class MegafonVideoCategoryAdapter : PostAdapter() {

    companion object {
        val itemClickSubscriber: PublishSubject<PostVideoItem.IntentModel> = PublishSubject.create()
    }

    init {
        delegates.append(2, VideoCategoryItemDelegate())
    }
}
