/*
 * Declares what a presenter pushes to the release poster screen: cost, header image and item list,
 * single item updates, and address list changes paired with an add-new-address item.
 */
package com.renleria.tntclub.featureshop.screens.posters.views

import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.delegates.AddressViewModel
import com.renleria.tntclub.featureshop.screens.posters.delegates.AddNewAddressViewModel

interface ReleasePosterView : FragmentViewKt {

    fun loadData(cost: String, headerImageId: String, list: List<PostType>)

    fun updateViewItem(viewModel: PostType)

    fun removeAddress(mustAddButton: AddNewAddressViewModel, addressViewModel: AddressViewModel)

    fun addAddress(mustRemoveButton: AddNewAddressViewModel, newAddress: AddressViewModel)
    fun changeAddress(oldAddressViewModel: AddressViewModel, newAddress: AddressViewModel)
}
