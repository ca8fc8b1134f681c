/*
 * Immutable row data for an order entry: preformatted text fields, two colour Ints and two display
 * flags, exposed to adapters as a PostType whose postType is always 7.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class CabinetOrderViewModel(val id: Int,
                                 val imageIdOrUrl: String,
                                 val title: String,
                                 val status: String,
                                 val time: String,
                                 val spentBonus: String,
                                 val colorBonus: Int,
                                 val colorStatus: Int,
                                 val isCacheBack: Boolean,
                                 val isShowBonusCount: Boolean) : PostType {
    override val postType: Int = 7
}
