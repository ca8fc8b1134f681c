/*
 * Row item whose postType 16 selects AddNewAddressDelegate in ReleasePosterAdapter.
 */
package com.renleria.tntclub.featureshop.screens.posters.delegates

import com.renleria.tntclub.domain.entity.PostType

class AddNewAddressViewModel : PostType {
    override val postType: Int = 16
}
