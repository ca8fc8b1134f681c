/*
 * Stores the signed-in user's profile data in a preferences store named by getPrefsStringName,
 * through the put, get and delete helpers inherited from BaseSharedPrefsWorker. The user id is
 * kept as a string, and the user response and profile response are kept as objects under keys of
 * their own. writeUserResponse reads the cached user response before it writes, so a short
 * response can update an entry that is already cached.
 */
package com.renleria.repository.profile;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.domain.profile.models.ProfileResponse;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;

public class ProfilePersistWorker extends BaseSharedPrefsWorker {

    private static final String PROFILE_DB_NAME = "ProfileDbName";

    private static final String GET_USER_RESPONSE = "UserProfileResponse";

    private static final String USER_ID = "user_id";

    private static final String PROFILE_RESPONSE = "Profile response";

    ProfilePersistWorker() {
    }

    public final void writeUserId(String userId) {
        putString(USER_ID, userId);
    }

    public final void writeUserResponse(UserProfileResponse userProfileResponse) {
        UserProfileResponse oldResponce = getUserResponse();
        // A short response only replaces avatar and display name when a cached response exists
        // (non-null); every other cached field survives. A full response, or a short one with
        // nothing cached, is stored as it is.
        if (userProfileResponse.isShortResponse() && oldResponce != null) {
            oldResponce.setAvatar(userProfileResponse.getAvatar());
            oldResponce.setDisplayName(userProfileResponse.getDisplayName());
            userProfileResponse = oldResponce;
        }

        putObject(GET_USER_RESPONSE, userProfileResponse);
    }

    public final void cacheProfile(ProfileResponse profileResponse) {
        putObject(PROFILE_RESPONSE, profileResponse);
    }

    /**
     * Removes only the user response and user id; the profile written by cacheProfile stays under
     * its key.
     */
    public final void doLogout() {
        delete(GET_USER_RESPONSE);
        delete(USER_ID);
    }

    @Override
    protected final String getPrefsStringName() {
        return PROFILE_DB_NAME;
    }

    public String getUserId() {
        // Returns "" when no id has been stored.
        return getString(USER_ID, "");
    }

    public UserProfileResponse getUserResponse() {
        return getObject(GET_USER_RESPONSE, UserProfileResponse.class);
    }

    public ProfileResponse getProfile() {
        return getObject(PROFILE_RESPONSE, ProfileResponse.class);
    }
}
