/*
 * Holds the token from the User returned by social login.
 */
package com.evviria.api;

public class User {
    public String token;
}
