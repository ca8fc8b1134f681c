/*
 * Loads the user's approved cards and turns them into feed rows. It also passes competition,
 * sharing and dialog requests on to the API and persistence workers. Both fetch methods replace
 * request errors with an empty QueryPhotoResponse, and sendApprovedToCompetition also replaces
 * errors with a value, so these streams emit a value instead of failing. setCardShared and
 * lastSharedCardId share the locally stored last-shared card id: the first writes it and the
 * second reads it.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved

import com.renleria.thtclub.R
import com.renleria.tntclub.core.cagozel.CagozelPersistWorker
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyViewType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentDescriptionItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelEmptyViewItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderApprovedItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelShadowItem
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker
import com.renleria.tntclub.screens.live_cagozel.repository.model.CagozelCard
import com.renleria.tntclub.screens.live_cagozel.repository.model.CardStatus
import com.renleria.tntclub.screens.live_cagozel.repository.model.QueryPhotoResponse
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.DateUtils

import io.reactivex.Completable
import io.reactivex.Single

class CagozelApprovedInteractor(private val cagozelApiWorker: CagozelApiWorker,
                                private val cagozelPersistWorker: CagozelPersistWorker,
                                private val cagozelDialogMapper: CagozelDialogMapper,
                                private val resourceUtils: ResourceUtils,
                                private val configRepository: ConfigRepository,
                                private val dateUtils: DateUtils) {

    /**
     * Request errors are swallowed: an empty QueryPhotoResponse is emitted instead, so callers get
     * its results rather than an error. A response without a results list gives an empty list.
     */
    fun fetchCagozelCards(): Single<List<CagozelCard>?> {
        return cagozelApiWorker.fetchData(CardStatus.APPROVED, null, null)
            .onErrorReturn { QueryPhotoResponse() }
            .map { it.results ?: emptyList() }
    }

    /**
     * Emits an empty list when the response carries no results list. An empty results list yields
     * a single empty-state item.
     */
    fun fetchData(): Single<ArrayList<PostType>?> {
        // Only the first page is loaded, so the header is always added
        val lastCardId: Long? = null
        return cagozelApiWorker.fetchData(CardStatus.APPROVED, null, null)
            .onErrorReturn { QueryPhotoResponse() }
            .map {
                // A null list becomes an empty list rather than the empty-state item.
                val results = it.results ?: return@map arrayListOf<PostType>()
                val items = arrayListOf<PostType>()
                // lastCardId is fixed to null, so this branch depends only on whether results is
                // empty. Zero cards give exactly one row; three cards give 2 + 3 × 4 = 14 rows.
                if (results.isEmpty() && lastCardId == null) { // список пустой
                    items.add(0, PostCagozelEmptyViewItem(CagozelEmptyViewType.NO_APPROVED_CARDS,
                            resourceUtils.getString(R.string.cagozel_approved_emptyview_title),
                            resourceUtils.getString(R.string.cagozel_approved_emptyview_subtitle)))
                } else {
                    // The screen-level header and shadow always come first, ahead of every card's
                    // rows.
                    if (lastCardId == null) {
                        items.add(PostCagozelHeaderItem())
                        items.add(PostCagozelShadowItem())
                    }
                    // Each card becomes four rows in a fixed order: author header, image content,
                    // description, then a shadow divider. The image URL is built twice from the
                    // same field, so the content row and the description row point to the same
                    // media.
                    results
                        .map { result ->
                            listOf<PostType>(PostCagozelHeaderApprovedItem(
                                result.id ?: "",
                                result.avatar ?: "",
                                result.displayName ?: "",
                                result.dateCreated?.let {
                                    // The header gets relative "time ago" text. The content row
                                    // below gets the raw dateCreated value.
                                    date -> dateUtils.getTimeAgo(date.toLong())
                                },
                                result.shared ?: false,
                                result.candidate ?: false
                            ),
                                PostCagozelContentItem(
                                    CagozelGlideHelper.getMediahostingUrl(result.image ?: ""),
                                    result.dateCreated,
                                    isWinner = result.winner ?: false
                                ),
                                PostCagozelContentDescriptionItem(
                                    result.description,
                                    result.id,
                                    CagozelGlideHelper.getMediahostingUrl(result.image ?: "")
                                ),
                                PostCagozelShadowItem())
                        }
                        .map {
                            // The second map runs only for its side effect of appending each
                            // four-row group into items. Its own resulting list is discarded.
                            items.addAll(it)
                        }
                }

                return@map items
            }
    }

    /**
     * On failure this emits false together with the same cardId, so the caller can tell which card
     * the attempt was for.
     */
    fun sendApprovedToCompetition(cardId: String): Single<Pair<Boolean, String>> {

        return cagozelApiWorker.sendCardToCompetition(cardId)
            .onErrorReturn { Pair(false, cardId) }
    }

    /**
     * andThen runs the local store only after the server call completes. If the server call
     * errors, the stream fails and the previous last-shared id is kept.
     */
    fun setCardShared(id: String): Completable {
        return cagozelApiWorker.setCardShared(id)
            .andThen(Completable.fromAction { cagozelPersistWorker.storeLastSharedCardId(id) })
    }

    /**
     * Single.just evaluates the mapper at call time, not at subscription. The mapping therefore
     * runs even if nobody subscribes.
     */
    fun getCagozelDialogContent(status: String): Single<Triple<CagozelDialogContent, () -> Unit, () -> Unit>> {
        return Single.just(cagozelDialogMapper.mapStatusToDialogContent(status))
    }

    fun getCagozelShareText(): Single<Pair<String, String>> {
        throw NotImplementedError()
    }

    /**
     * The stored id is read each time the property is accessed, not when the Single is subscribed.
     * A later setCardShared is not seen by a Single obtained earlier.
     */
    val lastSharedCardId: Single<String>
        get() = Single.just(cagozelPersistWorker.getLastSharedCardId())

}
