/*
 * Declares the poster list screen's calls: an image id with list data, and a loading flag.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import com.renleria.tntclub.base.view.BaseViewKt
import com.renleria.tntclub.domain.entity.PostType

interface PostersView : BaseViewKt {

    fun showData(imageId: String, data: List<PostType>)
    fun setLoading(loading: Boolean)

}
