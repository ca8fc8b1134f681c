/*
 * Gives Glide's ListPreloader the voting items from the list. Because the request builder is null,
 * Glide loads nothing for them.
 */
package com.renleria.tntclub.screens.voting_new

import androidx.fragment.app.Fragment
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.renleria.tntclub.domain.entity.PostType

class VotingPresenterKtPreloadModelProvider(private val items: List<PostType>, private val frgmnt: Fragment) : ListPreloader.PreloadModelProvider<PostType> {
    /**
     * Ignores position and filters the whole list on every call.
     */
    override fun getPreloadItems(position: Int): MutableList<PostType> = items
        .filter {
            it is VotingImageModel ||
            it is VotingOptionModel ||
            it is VotingResultModel ||
            it is VotingNothingModel
        }.toMutableList()

    override fun getPreloadRequestBuilder(item: PostType): RequestBuilder<*>? = null
}
