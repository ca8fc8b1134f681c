package com.renleria.tntclub.screens.authorization.authorization_repository.model;

import com.google.gson.annotations.SerializedName;

/**
 * The code check's answer: the user's token, and whether the e-mail and name stages are still to
 * be shown; or, in an error body, the server's message.
 */
public class CheckValidationResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("mailScreen")
    private boolean mailScreen;

    @SerializedName("nameScreen")
    private boolean nameScreen;

    @SerializedName("message")
    private String message;

    public String getToken() {
        return token;
    }

    public boolean getMailScreen() {
        return mailScreen;
    }

    public boolean getNameScreen() {
        return nameScreen;
    }

    public String getMessage() {
        return message;
    }
}
