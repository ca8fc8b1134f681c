/*
 * Builds one image model for each attachment of a photo post. Each model is sized to the full
 * screen width, with a height taken from that attachment's aspect ratio. Each new initImageModels
 * call replaces the whole feedImageModels list.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.photo

import com.bumptech.glide.RequestBuilder
import com.renleria.tntclub.screens.feed.FeedImageResizer
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType
import com.renleria.tntclub.utils.ViewUtils

class FeedPhotoInstagramm(post: MainFeedPost, attachmentItems: Array<MainFeedAttachment?>, id: Any) :
        BaseFeedPhotoModel(post, attachmentItems, id, FeedViewModelType.PHOTO_INSTAGRAM) {

    override fun initImageModels() {
        val feedImageModels = ArrayList<FeedImageModel>()
        for (attachment in attachments) {
            feedImageModels.add(object : FeedImageModel {
                // The height is the width divided by the aspect ratio, truncated: a 1080 px screen
                // and a ratio of 1.5 give 1080 x 720.
                override fun getSize(): IntArray =
                    intArrayOf(ViewUtils.getScreenWidth(), (ViewUtils.getScreenWidth() / aspectRatio).toInt())
                // Throws on a null entry in the attachments.
                override fun getAspectRatio(): Float = attachment!!.aspectRatio
                override fun getGlideRequestBuilder(): RequestBuilder<*>? = null
                override fun getImageId(): String? = attachment!!.image
                // Asks the resizer for the image id at the computed width, passing the
                // attachment's video flag along.
                override fun getImageUrl(): String? = FeedImageResizer.getFeedImage(imageId, size[0], attachment!!.isVideo)
            })
        }
        this.feedImageModels = feedImageModels
    }
}
