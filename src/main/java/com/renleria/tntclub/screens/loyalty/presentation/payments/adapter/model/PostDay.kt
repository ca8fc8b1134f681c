/*
 * Date row model whose fixed postType 5 selects DayDelegate.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model

import com.renleria.tntclub.domain.entity.PostType

class PostDay(val date: String): PostType {
    override val postType: Int get() = 5
}
