/*
 * Header row of the profile list: a ProfileItem fixed to HEADER_TYPE that also carries the user
 * profile response, which the header holder reads when it binds.
 */
package com.renleria.tntclub.screens.profile.adapter;

import com.renleria.tntclub.domain.profile.models.UserProfileResponse;

public class HeaderProfileItem extends ProfileItem {

    private UserProfileResponse userProfileResponse;

    public HeaderProfileItem() {
        super(ProfileViewType.HEADER_TYPE);
    }

    public void setUserProfileResponse(UserProfileResponse userProfileResponse) {
        this.userProfileResponse = userProfileResponse;
    }

    public UserProfileResponse getUserProfileResponse() {
        return userProfileResponse;
    }
}
