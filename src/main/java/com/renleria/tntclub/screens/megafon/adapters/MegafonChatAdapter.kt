/*
 * Registers the chat's row delegates on PostAdapter under the keys 3, 4 and 2. It also exposes two
 * companion subjects, shared by every instance, for the ask button and for video clicks.
 */
package com.renleria.tntclub.screens.megafon.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.ButtonDelegate
import com.renleria.tntclub.screens.megafon.delegates.SecondHeaderDelegate
import com.renleria.tntclub.screens.megafon.delegates.VideoQuestionareDelegate
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import io.reactivex.subjects.PublishSubject

/**
 * The partner landing's chat: its headers, the ask button and the answer videos.
 */
class MegafonChatAdapter : PostAdapter() {

    companion object {
        /**
         * A Unit subject: it carries only the fact that the button was pressed.
         */
        val buttonActionSubscriber: PublishSubject<Unit> = PublishSubject.create()
        /**
         * Video clicks carry a PostVideoItem.IntentModel, the same type the video list adapters
         * emit.
         */
        val videoClickSubscriber: PublishSubject<PostVideoItem.IntentModel> = PublishSubject.create()
    }

    init {
        delegates.append(3, SecondHeaderDelegate(0))
        delegates.append(4, ButtonDelegate())
        delegates.append(2, VideoQuestionareDelegate())
    }
}
