package com.renleria.tntclub.screens.authorization.authorization_repository.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server sent a code to the phone: the session that the code is checked against.
 */
public class ValidatePhoneResponse {

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("message")
    private String message;

    public String getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
