/*
 * Sets up a PostAdapter for the release-poster screen. The init block registers a delegate under
 * each view-type key and wires the four constructor callbacks into the delegates that react to
 * taps. replace swaps out one item that it finds by equality.
 */
package com.renleria.tntclub.featureshop.screens.posters.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.delegates.AddressDelegate
import com.renleria.tntclub.featureshop.delegates.ButtonDelegate
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.FieldDelegate
import com.renleria.tntclub.featureshop.delegates.HeaderDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.SubTitleDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate
import com.renleria.tntclub.featureshop.screens.posters.delegates.AddNewAddressDelegate

class ReleasePosterAdapter(
    onAddAddress: () -> Unit,
    onEditAddress: (address: Int) -> Unit,
    onRemoveAddress: (address: Int) -> Unit,
    onRelease: () -> Unit
) : PostAdapter() {
    init {
        // Keys pair with PostType.postType values. For example, AddNewAddressViewModel reports 16,
        // which is the key of AddNewAddressDelegate. Only the address, add-address and button
        // delegates receive callbacks.
        delegates.apply {
            put(3, HeaderDelegate())
            put(10, TitleDelegate())
            put(18, SubTitleDelegate())
            put(11, DescriptionDelegate())
            put(2, AddressDelegate(onEditAddress, onRemoveAddress))
            put(16, AddNewAddressDelegate(onAddAddress))
            put(1018648, FieldDelegate())
            put(15, ButtonDelegate(onRelease))
            put(17, SpacingDelegate())
        }
    }

    /** Puts [newItem] in the place of [oldItem]; nothing happens when oldItem is not in the list. */
    fun replace(newItem: PostType, oldItem: PostType) {
        // indexOf compares with equals, so with duplicates only the first equal item is replaced.
        // The guard keeps the -1 returned for a missing item out of replaceAt.
        val position = items.indexOf(oldItem)
        if (position >= 0) {
            replaceAt(newItem, position)
        }
    }
}
