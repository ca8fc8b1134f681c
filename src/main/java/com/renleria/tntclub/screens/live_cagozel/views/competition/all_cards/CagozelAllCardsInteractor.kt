/*
 * Turns one page of contest cards from CagozelApiWorker into the list rows the cards adapter
 * shows. The presenter calls fetchData with null for the first page and with a card number for
 * later pages. A first page gets a header row and a shadow row, or a single empty-view row if it
 * has no cards.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards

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
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.DateUtils
import io.reactivex.Single

/**
 * All the cards in the contest, page by page: a page starts after the number of the last card
 * shown (null for the first page).
 */
class CagozelAllCardsInteractor(
    private val cagozelApiWorker: CagozelApiWorker,
    private val resourceUtils: ResourceUtils,
    private val dateUtils: DateUtils
) {

    /**
     * Asks the worker with CardStatus.ALL, the cursor as given and null as the third argument.
     */
    fun fetchData(from: Long?): Single<List<PostType>> =
        cagozelApiWorker.fetchData(CardStatus.ALL, from, null).map { response ->
            val cards = response.results
            val posts = mutableListOf<PostType>()
            // Only an empty first page shows the empty view; an empty later page yields an empty
            // list, which the fragment's addItems ignores.
            if (cards.isEmpty() && from == null) {
                posts.add(PostCagozelEmptyViewItem(
                    CagozelEmptyViewType.NO_CARDS_AT_ALL,
                    resourceUtils.getString(R.string.cagozel_allcards_emptyview_title),
                    resourceUtils.getString(R.string.cagozel_allcards_emptyview_subtitle)))
            } else {
                if (from == null) {
                    posts.add(PostCagozelHeaderItem())
                    posts.add(PostCagozelShadowItem())
                }
                // Each card gives four rows: author header, photo, description and shadow; a first
                // page of 3 cards thus yields 2 + 3 × 4 = 14 rows.
                cards.forEach { card ->
                    posts.add(PostCagozelHeaderWinnersItem(card.avatar ?: "", card.displayName ?: "",
                        card.dateCreated?.let { dateUtils.getTimeAgo(it) }, (card.number ?: 0).toString(), card.winner ?: false))
                    // A null image still becomes a media-hosting URL, built from an empty id. In
                    // the header row above, a missing avatar or name becomes an empty string, a
                    // missing number becomes "0", a missing winner flag becomes false and a
                    // missing date gives a null time-ago text.
                    posts.add(PostCagozelContentItem(CagozelGlideHelper.getMediahostingUrl(card.image ?: ""), card.dateCreated, card.winner ?: false))
                    posts.add(PostCagozelContentDescriptionItem(card.description, card.id))
                    posts.add(PostCagozelShadowItem())
                }
            }
            posts
        }
}
