/*
 * Row data for CabinetBalanceDelegate with post type 1; both texts are read-only.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class CabinetBalanceViewModel(
        val leftTitle: String,
        val value: String
) : PostType {

    override val postType: Int
        get() = 1
}
