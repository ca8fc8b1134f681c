/*
 * Header row model that carries the cash-back switch state; its postType 1 selects HeaderDelegate.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model

import com.renleria.tntclub.domain.entity.PostType

class PostPaymentsHeader(val enabled: Boolean) : PostType {
    override val postType: Int get() {
        return 1
    }
}
