/*
 * Holds read-only settings: description and casting title, a rules URL, header and footer images
 * with their aspect ratios, a headers flag, a redirect URI and a list of votings. The class never
 * assigns its fields. Until they are set from outside, each getter returns null, 0.0 or false.
 */
package com.renleria.tntclub.domain.config.models;

import java.util.List;

public class Songs {

    private String description;
    private String castingTitle;
    /**
     * votings is typed List<Object>, so callers must cast its elements to whatever type they
     * expect.
     */
    private List<Object> votings;
    private String rulesUrl;
    private String imageHeader;
    private String imageFooter;
    private float headerAspectRatio;
    private float footerAspectRatio;
    private boolean headers;
    private String epicaRedirectUri;

    public String getDescription() {
        return description;
    }

    public String getCastingTitle() {
        return castingTitle;
    }

    public List<Object> getVotings() {
        return votings;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public String getImageFooter() {
        return imageFooter;
    }

    public float getHeaderAspectRatio() {
        return headerAspectRatio;
    }

    public float getFooterAspectRatio() {
        return footerAspectRatio;
    }

    public boolean hasHeaders() {
        return headers;
    }

    public String getEpicaRedirectUri() {
        return epicaRedirectUri;
    }
}
