/*
 * Event that carries the tapped profile row; ProfileFragment reads the row's action id and url to
 * decide which screen to open.
 */
package com.renleria.tntclub.screens.profile;

import com.renleria.tntclub.screens.profile.adapter.ProfileItem;

public class ProfileEvents$OnProfileItemClickEvent {

    private ProfileItem profileItem;

    public ProfileEvents$OnProfileItemClickEvent(ProfileItem profileItem) {
        this.profileItem = profileItem;
    }

    public ProfileItem getProfileItem() {
        return profileItem;
    }
}
