/*
 * Base presenter for the megafon screens. It holds a post list for subclasses and leaves loading
 * and like-result handling to them. It also turns a video item into a MainFeedPost and opens the
 * post detail screen with it. The fragment calls loadData for reloads and bindLikeResult when an
 * activity returns, and load() is simply loadData(false).
 */
package com.renleria.tntclub.screens.megafon.base

import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.models.PostVideoItem
import com.renleria.tntclub.screens.megafon.presenters.MegafonView

abstract class MegafonBasePresenter : FragmentPresenter<MegafonView>() {

    /**
     * Mutable list shared with subclasses. Nothing in this class reads or writes it.
     */
    val posts: MutableList<PostType> = ArrayList()

    fun load() {
        loadData(false)
    }

    abstract fun loadData(refresh: Boolean)

    abstract fun bindLikeResult(mainFeedPost: MainFeedPost?)

    /**
     * Formats the duration as [hh:]mm:ss, copies the video fields into a new megafon MainFeedPost
     * and opens the detail screen from the view's fragment. For 3725 seconds, seconds are 5,
     * minutes are 62 % 60 = 2 and hours are 1, giving "01:02:05". For 125 seconds it gives
     * "02:05". A null or non-positive duration leaves the text empty.
     */
    fun goToVideoDetail(intentModel: PostVideoItem.IntentModel) {
        val videoItem = intentModel.apiModel
        var durationText = ""
        if (videoItem.duration != null && videoItem.duration > 0) {
            val seconds = videoItem.duration % 60L
            val minutes = videoItem.duration / 60L % 60L
            val hours = videoItem.duration / 3600L % 24L


            if (hours > 0)
                durationText = durationText + getDigit(hours) + ":"

            durationText = durationText + getDigit(minutes) + ":" + getDigit(seconds)
        }


        FeedNavigator.openFeedPostDetailActivity(
            view.getFragment(),
            MainFeedPost().apply {
                // A missing id, description or title becomes an empty string, and a missing
                // createDate becomes the current time.
                id = videoItem.id?: ""
                type = "megafon"
                text = videoItem.description?: ""
                titleForMegafon = videoItem.title?: ""
                date = videoItem.createDate?: System.currentTimeMillis()
                isMegafonPost = true
                durationForMegafon = durationText
                attachments = arrayOf(MainFeedAttachment(
                    videoItem.cover?: "",
                    1.777f,
                    "video",
                    "renritec.ru/play/embed/" + videoItem.renritecId
                )
                )
                header = MainFeedHeader(
                    "Песни",
                    "6185b2d7c9ee4df8adcf5ec58bc14bd7",
                    "72515e6e2d15465b9f047fdd0c473e50"
                )
                // Likes and comments come from the intent model, not the API model, so the detail
                // screen opens with the counts the list item held.
                likeCount = intentModel.likeCount
                isLiked = intentModel.isLiked
                commentCount = intentModel.commentCount
            },
            0
        )
    }

    /**
     * Left-pads to at least two digits: 7 becomes "07", 0 becomes "00" and 12 stays "12". Larger
     * values such as 100 are kept whole.
     */
    private fun getDigit(digit: Long) : String{
        val builder = StringBuilder()
        if (digit > 9)
            builder.append(digit)
        else
            builder.append("0").append(digit)

        return builder.toString()
    }
}
