/*
 * Counter row whose var count is read after each accepted click.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class CounterViewModel(var count: Int) : PostType {
    override val postType: Int = 1018645
}
