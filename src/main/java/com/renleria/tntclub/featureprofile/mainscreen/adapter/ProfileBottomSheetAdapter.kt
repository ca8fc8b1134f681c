/*
 * Sets up the profile bottom sheet adapter with ProfileBottomSheetDelegate registered under key 2.
 */
package com.renleria.tntclub.featureprofile.mainscreen.adapter

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileBottomSheetDelegate

class ProfileBottomSheetAdapter(
) : PostAdapter() {


    init {
        //content
        delegates.put(2, ProfileBottomSheetDelegate())
    }
}
