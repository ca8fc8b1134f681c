/*
 * Supplies the screen of the user's cards under moderation with data as Rx Singles: whether a new
 * card may be created, the list items to show, login state and dialog content. fetchData requests
 * cards in MODERATION status and turns each card into a fixed run of adapter items. A request
 * error becomes a default QueryPhotoResponse, so that stream does not fail on network errors.
 * checkIfUserCanCreateCard likewise maps any error to true. The methods are independent of each
 * other and keep no state between calls.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation

import com.renleria.thtclub.R
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyViewType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentDescriptionItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelContentItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelEmptyViewItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderModerationItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelShadowItem
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker
import com.renleria.tntclub.screens.live_cagozel.repository.model.CardStatus
import com.renleria.tntclub.screens.live_cagozel.repository.model.QueryPhotoResponse
import com.renleria.tntclub.screens.live_cagozel.utils.CagozelGlideHelper
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.utils.DateUtils

import io.reactivex.Single

class CagozelModerationInteractor(
        private val cagozelApiWorker: CagozelApiWorker,
        private val resourceUtils: ResourceUtils,
        private val registrationRepository: RegistrationRepository,
        private val cagozelDialogMapper: CagozelDialogMapper,
        private val dateUtils: DateUtils
) {
    fun checkIfUserCanCreateCard(): Single<Boolean> {
        return cagozelApiWorker.checkCardUpdates().map {
            // A null status counts as allowed, and only the exact string "CHECK" gives false:
            // "CHECK" gives false, null or any other string gives true.
            it.status?.let { it != "CHECK" } ?: true
        }.onErrorReturn { true }
    }


    fun fetchData(): Single<List<PostType>?> {
        // Both paging arguments are null, and on error the default response is passed on to the
        // mapping below.
        return cagozelApiWorker.fetchData(CardStatus.MODERATION, null, null).onErrorReturn {
            QueryPhotoResponse()
        }.map {
            // Null results give an empty list rather than the empty-view item, so "no data" stays
            // distinct from "no cards".
            val cards = it.results ?: return@map emptyList<PostType>()
            val posts = arrayListOf<PostType>()
            // This is a local constant set to true, so which branch runs depends only on whether
            // cards is empty.
            val canCreateNewCard = true
            // An empty card list yields exactly one item, the NO_CARDS_CREATED empty view with its
            // three strings.
            if (cards.isEmpty() && canCreateNewCard) {
                posts.add(0, PostCagozelEmptyViewItem(
                        CagozelEmptyViewType.NO_CARDS_CREATED,
                        resourceUtils.getString(R.string.cagozel_moderation_emptyview_title),
                        resourceUtils.getString(R.string.cagozel_moderation_emptyview_subtitle),
                        resourceUtils.getString(R.string.cagozel_moderation_emptyview_button_title)))
            } else {
                if (canCreateNewCard) {
                    // The header and shadow pair always comes before any card items.
                    posts.add(PostCagozelHeaderItem())
                    posts.add(PostCagozelShadowItem())
                }
                // Each card maps to four items in order: moderation header, content, description
                // and a shadow. Two cards plus the leading pair give 2 + 2×4 = 10 items.
                cards.map {
                    val author = it.avatar ?: ""
                    val authorName = it.displayName ?: ""
                    // dateCreated is converted with toLong() for getTimeAgo, and a null date
                    // leaves time null.
                    val time = it.dateCreated?.let { dateUtils.getTimeAgo(it.toLong()) }
                    val postHeader = PostCagozelHeaderModerationItem(author, authorName, time)
                    // A null image is passed to getMediahostingUrl as an empty string, and a null
                    // winner counts as false.
                    val postContent = PostCagozelContentItem(
                            CagozelGlideHelper.getMediahostingUrl(it.image ?: ""), it.dateCreated, it.winner
                                    ?: false)
                    val postContentDescription = PostCagozelContentDescriptionItem(it.description, it.id)
                    listOf<PostType>(postHeader, postContent, postContentDescription, PostCagozelShadowItem())
                }.map {
                    posts.addAll(it)
                }
            }
            return@map posts
        }
    }

    fun checkIfUserIsLogged(): Single<Boolean> {
        // hasToken() is read when this method is called, not at subscription, so the Single
        // carries that moment's value.
        return Single.just(registrationRepository.hasToken())
    }

    fun getCagozelDialogContent(): Single<Triple<CagozelDialogContent, () -> Unit, () -> Unit>> {
        // It always maps the "CHECK" status, and the Triple has the same shape that
        // CagozelModerationView.showCagozelDialog accepts.
        return Single.just(cagozelDialogMapper.mapStatusToDialogContent("CHECK"))
    }
}
