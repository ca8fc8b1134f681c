package com.renleria.repository.registration.models;

/**
 * The user's auth token for the device session; validDid is false when the server no longer knows
 * the device, which must then register again.
 */
public class TokenResponse {

    private String token;
    private boolean validDid;

    public String getToken() {
        return token;
    }

    public boolean isValidDid() {
        return validDid;
    }
}
