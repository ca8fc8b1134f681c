/*
 * Plain data for one profile list row: its view type, icon resource, title, link and action id,
 * with getters and setters.
 */
package com.renleria.tntclub.screens.profile.adapter;

public class ProfileItem {

    public final static int MY_DATA_ID = 1;
    public final static int LOYALTY_ID = 2;

    /**
     * Fields are protected so the parcel wrapper in this package can read and set them directly.
     */
    protected ProfileViewType profileViewType;
    protected int iconRes;
    protected String title;
    protected String url;

    protected int actionId;


    /**
     * Used by the parcel reader, which sets every field afterwards. Here the view type stays null
     * until it is set.
     */
    public ProfileItem(){
    }

    public ProfileItem(ProfileViewType profileViewType) {
        this.profileViewType = profileViewType;
    }

    public ProfileViewType getProfileViewType() {
        return profileViewType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getActionId() {
        return actionId;
    }

    public void setProfileViewType(ProfileViewType profileViewType) {
        this.profileViewType = profileViewType;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }
}
