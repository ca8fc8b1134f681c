package com.renleria.tntclub.domain.config.models;

/** Texts of the live streams list header. */
public class LiveStreams {

    private String headerText;

    private String headerDescription;

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderDescription() {
        return headerDescription;
    }
}
