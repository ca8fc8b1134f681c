package com.renleria.tntclub.screens.live_cagozel.adapters

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelContentDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelContentDescriptionDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelEmptyViewDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelHeaderApprovedDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelHeaderDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelHeaderModerationDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelHeaderWinnersDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.CagozelShadowDelegate
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderApprovedItem
import com.renleria.tntclub.screens.live_cagozel.adapters.delegates.PostCagozelHeaderWinnersItem

/**
 * Delegates for the cards screen. The companion listeners belong to the class, so every instance
 * and every view holder shares them without a reference to the adapter.
 */
class CagozelCardsAdapter : PostAdapter() {

    companion object {
        val emptyViewButtonOnClickListener = ViewHolderListener<Boolean>()
        val sendToCompetitionButtonOnClickListener = ViewHolderListener<Pair<String, Int>>()
        val facebookShareListener = ViewHolderListener<Pair<String, String>>()
        val vkShareListener = ViewHolderListener<Pair<String, String>>()
    }

    /**
     * Each key is a view type. Key 18 is also hard-coded in getLastItemNumber, so change both
     * together.
     */
    init {
        delegates.append(17, CagozelEmptyViewDelegate())
        delegates.append(7, CagozelHeaderDelegate())
        delegates.append(1, CagozelHeaderModerationDelegate())
        delegates.append(3, CagozelHeaderApprovedDelegate())
        delegates.append(18, CagozelHeaderWinnersDelegate())
        delegates.append(2, CagozelContentDelegate())
        delegates.append(10, CagozelContentDescriptionDelegate())
        delegates.append(19, CagozelShadowDelegate())
    }

    fun getAll(): List<PostType> = items

    //Получить позицию, на которой кнопка конкретной карточки
    fun findCardsButtonPosition(cardId: String): Int? {
        // Returns null instead of -1 when no approved-header item has this cardId. With duplicate
        // ids, the first match wins.
        return items.indexOfFirst { it is PostCagozelHeaderApprovedItem && it.cardId == cardId }
                .let {
                    if (it == -1) null else it
                }
    }

    fun getItem(i: Int): PostType = items[i]

    /**
     * Walks back from the end, so the last item with postType 18 is used. Returns null if there is
     * no such item or its cardNumber is null.
     */
    fun getLastItemNumber(): Long? =
        items.listIterator(items.size).run {
            var item: PostType? = null
            while (item == null && hasPrevious()) {
                previous().also {
                    if (it.postType != 18) {
                        // This skips only the current item; the loop goes on to earlier ones.
                        return@also
                    }
                    item = it
                }
            }
            return@run (item as PostCagozelHeaderWinnersItem?)?.cardNumber?.toLong()
        }
}
