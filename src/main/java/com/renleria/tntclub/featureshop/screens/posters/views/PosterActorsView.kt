/*
 * Declares what a presenter can push to the poster actors screen: list data, a title and a loading
 * flag.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.domain.entity.PostType

interface PosterActorsView : BaseViewKt {
    fun showData(data: List<PostType>)
    fun setLoading(loading: Boolean)

    fun setTitle(title: String)
}
