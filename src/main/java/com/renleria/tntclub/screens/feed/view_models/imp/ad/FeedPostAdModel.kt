package com.renleria.tntclub.screens.feed.view_models.imp.ad

import com.renleria.tntclub.core.ads.models.FeedAdItem
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType
import net.pubnative.sdk.core.request.PNAdModel

/**
 * A native ad row of a feed, placed after the post that it names; the ad is requested when the row
 * scrolls into view.
 */
class FeedPostAdModel(val adItem: FeedAdItem, apiPost: MainFeedPost) :
    BaseFeedViewModel(FeedViewModelType.POST_AD, "ad_" + adItem.placementName + "_" + apiPost.id, apiPost) {

    /** Set while the ad is being requested. */
    var admodelLoading = false

    /** The loaded ad, null until it loads. */
    var adModel: PNAdModel? = null
}
