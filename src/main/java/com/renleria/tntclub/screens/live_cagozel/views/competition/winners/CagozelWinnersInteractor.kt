/*
 * Loads winner cards from the API worker with the WINNERS status and turns each response into list
 * items for the winners screen. A null date requests the first page, and a non-null date is passed
 * on to fetch a later page. An API error is replaced by an empty QueryPhotoResponse before
 * mapping. The mapping adds a header and a shadow only to the first page, or an empty-view item
 * when the first page has no results. Every page then expands each card into four items.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners

import com.renleria.thtclub.R
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyViewType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentDescriptionItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelEmptyViewItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderWinnersItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelShadowItem
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker
import com.renleria.tntclub.screens.live_cagozel.repository.model.CardStatus
import com.renleria.tntclub.screens.live_cagozel.repository.model.QueryPhotoResponse
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.DateUtils

import io.reactivex.Single

class CagozelWinnersInteractor(
        private val cagozelApiWorker: CagozelApiWorker,
        private val resourceUtils: ResourceUtils,
        private val dateUtils: DateUtils
) {

    /**
     * The date is forwarded as the paging point, and the third argument is always null here.
     */
    fun fetchData(date: Long?): Single<List<PostType>> {
        return cagozelApiWorker.fetchData(CardStatus.WINNERS, date, null)
                .onErrorReturn { QueryPhotoResponse() }
                .map { queryPhotoResponse ->
                    mapResponse(date, queryPhotoResponse)
                }
    }

    /**
     * Takes the date only to tell the first page from later ones. For example, a first page with 2
     * cards gives header, shadow and 8 card items, 10 in all. A later page with 2 cards gives just
     * the 8 card items.
     */
    private fun mapResponse(date: Long?, response: QueryPhotoResponse): MutableList<PostType>? {
        // If results is null, the list building is skipped and the method returns null.
        response.results?.let { results ->
            val postTypes = mutableListOf<PostType>()
            // A null date means the first page: it gets the header, or the empty view if there are no winners
            if (results.isEmpty() && date == null) {
                // Adding at index 0 of an empty list is the same as appending, so the empty view
                // is the only item.
                postTypes.add(0, PostCagozelEmptyViewItem(
                        CagozelEmptyViewType.NO_WINNERS,
                        resourceUtils.getString(R.string.cagozel_winners_emptyview_title),
                        resourceUtils.getString(R.string.cagozel_winners_emptyview_subtitle)
                ))
            } else {
                if (date == null) {
                    postTypes.add(PostCagozelHeaderItem())
                    postTypes.add(PostCagozelShadowItem())
                }
                // Each card becomes a winner header, content, description and shadow, in that
                // order, and flatten keeps the cards in order. A missing avatar, name or image
                // becomes an empty string, a missing number becomes "0", and a missing winner flag
                // becomes false.
                postTypes.addAll(results
                        .map { card ->
                            listOf(
                                    PostCagozelHeaderWinnersItem(
                                            card.avatar ?: "",
                                            card.displayName ?: "",
                                            card.dateWinner?.let {
                                                // A time-ago label is made only when the card has a
                                                // winner date; otherwise the header gets null.
                                                dateUtils.getTimeAgo(it.toLong())
                                            },
                                            (card.number ?: 0).toString(),
                                            card.winner ?: false
                                    ),
                                    PostCagozelContentItem(
                                            CagozelGlideHelper.getMediahostingUrl(card.image ?: ""),
                                            card.dateWinner,
                                            card.winner ?: false
                                    ),
                                    PostCagozelContentDescriptionItem(
                                            card.description,
                                            card.id
                                    ),
                                    PostCagozelShadowItem()
                            )
                        }
                        .flatten())
            }
            return postTypes
        }
        return null
    }
}
