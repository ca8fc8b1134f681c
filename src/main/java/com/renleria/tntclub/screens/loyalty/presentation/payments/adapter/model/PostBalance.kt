/*
 * Balance row model whose fixed postType 3 selects BalanceDelegate.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model

import com.renleria.tntclub.domain.entity.PostType

class PostBalance(val balance: String) : PostType {
    override val postType: Int get() = 3
}
