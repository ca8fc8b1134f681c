package com.renleria.repository.registration.models;

/** The device session that the server gives a newly registered device. */
public class RegisterResponse {

    private String dSession;

    public String getdSession() {
        return dSession;
    }
}
