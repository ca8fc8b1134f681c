/*
 * Gson model for a profile section: profile items, a promotion, a PMID flag, a deep link, and mail
 * and phone lists. Gson fills the private fields by name, with @SerializedName binding the JSON
 * key "promotion" to profilePromotion.
 */
package com.renleria.tntclub.domain.config.models;

import com.google.gson.annotations.SerializedName;

public final class Profile {

    private ConfigProfileItem[] items;

    @SerializedName("promotion")
    private ProfilePromotion profilePromotion;

    @SerializedName("isNeedToShowPMID")
    private Boolean isNeedToShowPMID;

    @SerializedName("deepLink")
    private String deepLink;

    private String[] mails;
    private String[] phones;

    public String getDeepLink() {
        return deepLink;
    }

    public ConfigProfileItem[] getItems() {
        return items;
    }

    public String[] getMails() {
        return mails;
    }

    /**
     * Boxed, so the result is null when the JSON has no isNeedToShowPMID key.
     */
    public Boolean getNeedToShowPMID() {
        return isNeedToShowPMID;
    }

    public String[] getPhones() {
        return phones;
    }

    public ProfilePromotion getProfilePromotion() {
        return profilePromotion;
    }

}
