package com.renleria.tntclub.domain.config.models;

/** An item of the profile screen's list: its title, icon name, action name and page. */
public class ConfigProfileItem {

    private String title;

    private String icon;

    private String action;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
