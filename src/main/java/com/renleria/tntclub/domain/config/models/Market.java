package com.renleria.tntclub.domain.config.models;

/** The partner market of the config. */
public class Market {

    private String menuUrl;

    public String getMenuUrl() {
        return menuUrl;
    }
}
