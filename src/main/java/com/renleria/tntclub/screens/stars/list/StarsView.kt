/*
 * Screen contract adding the flattened star list to the inherited loading and error calls.
 */
package com.renleria.tntclub.screens.stars.list

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType

interface StarsView : FragmentViewKt {
    fun showStars(items: List<PostType>)
}
