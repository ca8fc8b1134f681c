/*
 * Holds one profile-edit error as a field name and its message, both read-only.
 */
package com.renleria.tntclub.domain.profile.models;

public class EditProfileError {

    private String field;
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
