package com.renleria.tntclub.domain.profile.models;

/** Changes to the user's profile; fields left null are not changed. */
public class EditProfileBody {

    private String displayName;
    private String lastName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
