/*
 * Holds four addresses of the loyalty pages. Nothing here sets them; the class only exposes them
 * through getters.
 */
package com.renleria.tntclub.domain.config.models;

/** Addresses of the cashback loyalty pages. */
public class Loyalty {

    private String loyaltyUrl;

    private String authUrl;

    private String menuUrl;

    private String menuBack;

    public String getLoyaltyUrl() {
        return loyaltyUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getMenuBack() {
        return menuBack;
    }
}
