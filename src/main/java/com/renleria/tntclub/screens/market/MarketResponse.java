package com.renleria.tntclub.screens.market;

/**
 * The partner market's answer to the log-in: the session cookie ("name=value") that its pages take
 * and the partner's host, which gets the cookie as well.
 */
public class MarketResponse {
    private String cookie;
    private String domain;

    public String getCookie() {
        return cookie;
    }

    public String getDomain() {
        return domain;
    }
}
