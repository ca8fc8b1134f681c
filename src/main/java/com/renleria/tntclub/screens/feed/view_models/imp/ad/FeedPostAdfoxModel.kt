/*
 * Feed item of type POST_ADFox carrying an ad block id and its parameters; both other base
 * arguments are null.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.ad

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType

class FeedPostAdfoxModel(val params: Map<String, String>, val blockId: String) :
    BaseFeedViewModel(FeedViewModelType.POST_ADFox, null, null)
