/*
 * Holds a user's profile as read from JSON by Gson, exposing every field through a getter. Setters
 * exist only for avatar, display name, email, passmediaId and the short-response flag, so only
 * those can change after parsing.
 */
package com.renleria.tntclub.domain.profile.models;

import com.google.gson.annotations.SerializedName;

public final class UserProfileResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("progress")
    private int progress;

    /**
     * id is an Integer, so it stays null when the JSON lacks it; the primitive fields fall back to
     * 0 or false instead.
     */
    private Integer id;

    private String lastName;

    private String country;

    /**
     * getBirthday returns this long as read, with no conversion.
     */
    private long birthday;

    private String passmediaId;

    private String sex;

    private String cityFiasId;

    private String avatar;

    private String email;

    private boolean emailCheck;

    private String displayName;

    private String city;

    private String firstName;

    private boolean hasCity;

    private boolean isShortResponse;

    public String getToken() {
        return token;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getPassmediaId() {
        return passmediaId;
    }

    public int getProgress() {
        return progress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCityFiasId() {
        return cityFiasId;
    }

    /** The server gives sex as "male" or "female". */
    public boolean isMale() {
        // The check is case-sensitive and safe on null: null, "female" or "Male" all give false.
        return "male".equals(sex);
    }

    public boolean isEmailCheck() {
        return emailCheck;
    }

    public boolean hasCity() {
        return hasCity;
    }

    public final boolean isShortResponse() {
        return isShortResponse;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPassmediaId(String passmediaId) {
        this.passmediaId = passmediaId;
    }

    /**
     * Besides parsing, this setter is the only way to change the flag read by isShortResponse.
     */
    public final void setShortResponse(boolean isShortResponse) {
        this.isShortResponse = isShortResponse;
    }
}
