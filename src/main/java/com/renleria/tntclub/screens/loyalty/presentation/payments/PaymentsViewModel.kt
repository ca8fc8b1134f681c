/*
 * Pairs the payment posts with an empty flag; load reads fields of these names to choose the
 * placeholder.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments

import com.renleria.tntclub.domain.entity.PostType

data class PaymentsViewModel(
    val empty: Boolean,
    val posts: List<PostType>
)
