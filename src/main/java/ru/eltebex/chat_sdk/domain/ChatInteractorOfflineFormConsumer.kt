/*
 * Dispatches by classId. With 0 it passes EltebexOfflineFormSettings to onOfflineFormExpected on
 * each of a ChatInteractor's action listeners. Any other value copies a feed post's like state
 * into a video intent model and then clears the feed navigator's post extra. In that branch the
 * receiver is the MainFeedPost captured at construction, and obj is the model being filled.
 */
package ru.eltebex.chat_sdk.domain

import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import io.reactivex.functions.Consumer
import kotlinx.coroutines.runBlocking
import ru.eltebex.chat_sdk.entity.IEltebexActionListener
import ru.eltebex.chat_sdk.entity.EltebexOfflineFormSettings

// Shared consumer: classId selects which of the merged lambda bodies runs.
class ChatInteractorOfflineFormConsumer(
    @JvmField val receiver: Any,
    @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId) {
            0 -> {
                val interactor = receiver as ChatInteractor
                val settings = obj as EltebexOfflineFormSettings
                val listeners: Iterable<IEltebexActionListener> =
                    runBlocking { interactor.getActionListeners() }
                for (listener in listeners) {
                    listener.onOfflineFormExpected(settings)
                }
            }
            else -> {
                val post = receiver as MainFeedPost
                val model = obj as PostVideoItem.IntentModel
                // Copies likeCount and isLiked from the post before the post extra is set to null.
                model.likeCount = post.likeCount
                model.isLiked = post.isLiked
                FeedNavigator.setMainFeedPostExtra(null)
            }
        }
    }
}
