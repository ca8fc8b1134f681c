/*
 * Collects one failed request's details field by field. The fields are private with no getters, so
 * they leave the object only through serialization. Two setters take no argument and fill their
 * field themselves, and the rest copy what the caller passes.
 */
package com.renleria.tntclub.core.error;

import android.os.Build;

// Body of the debug report that ApiExceptionWorker posts for a failed request (serialized by Gson).
public class ApiExceptionBody {

    private String platform;
    private String model;
    private String osVersion;
    private String body;
    /**
     * A primitive, so it is 0 rather than absent when setCode is never called.
     */
    private int code;
    private String ip;
    private String appVersion;
    private String url;
    private String params;
    private String headers;
    private String cookies;
    private String network;
    private String did;
    private String authToken;

    /**
     * Sets the fixed platform name; until it is called, the field stays null.
     */
    public void setPlatform() {
        this.platform = "android";
    }

    public void setModel() {
        // Maker and model joined by one space, read from android.os.Build on this device.
        this.model = Build.MANUFACTURER + " " + Build.MODEL;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
