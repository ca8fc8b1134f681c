/*
 * Configures the profile screen's list adapter by registering delegates in the inherited delegates
 * table, each under an integer key, for the header, profile content, footer and promotion items.
 */
package com.renleria.tntclub.featureprofile.mainscreen.adapter

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileAppDataDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileEditBtnAdapterDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileEditUserNikDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileFillingAdapterDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileFooterDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileHeaderAdapterDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfilePromotionAdapterDelegate
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileUserDataDelegate

class ProfileAdapter : PostAdapter() {

    /**
     * Adds eight entries, under keys 1, 4 and 30 through 35; 34 is put before 33, and every key
     * used here is distinct.
     */
    init {
        //content
        delegates.put(1, ProfileHeaderAdapterDelegate())
        delegates.put(30, ProfileFillingAdapterDelegate())
        delegates.put(31, ProfileEditBtnAdapterDelegate())
        delegates.put(32, ProfileUserDataDelegate())
        delegates.put(34, ProfileEditUserNikDelegate())
        delegates.put(33, ProfileAppDataDelegate())

        delegates.put(4, ProfileFooterDelegate())

        //promotions
        delegates.put(35, ProfilePromotionAdapterDelegate())

    }
}
