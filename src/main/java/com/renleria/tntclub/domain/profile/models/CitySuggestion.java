package com.renleria.tntclub.domain.profile.models;

import org.parceler.Parcel;

/** A city found for the text the user typed (editTextValue), with its region and FIAS id. */
@Parcel
public class CitySuggestion {

    private String id;
    private String city;
    private String region;
    private String editTextValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public String getEditTextValue() {
        return editTextValue;
    }
}
