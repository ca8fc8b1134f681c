package com.renleria.tntclub.screens.authorization.authorization_repository.model;

import com.google.gson.annotations.SerializedName;

/**
 * The ways a code can reach the phone ("sms", "telegram"), or the server's message about a number
 * it refuses.
 */
public class ValidateMethodResponse {

    @SerializedName("methods")
    private String[] methods;

    @SerializedName("message")
    private String message;

    public String[] getMethods() {
        return methods;
    }

    public String getMessage() {
        return message;
    }
}
