package com.renleria.tntclub.domain.mediahosting.models;

/** The signature that allows one upload to a media hosting group. */
public class SignResponse {

    private String signature;
    private Long timestamp;
    private String appId;

    public String getSignature() {
        return signature;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getAppId() {
        return appId;
    }
}
