/*
 * Holds the url, full url and station id strings of a radio entry; with no setters or constructor
 * they can only be filled by reflective deserialization such as Gson.
 */
package com.renleria.tntclub.domain.config.models;

final public class ComedyRadio {
    private String url;
    private String fullUrl;
    private String stationId;

    public String getUrl() {
        return url;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getStationId() {
        return stationId;
    }
}
