/*
 * Holds configuration values in private fields that are exposed only through getters: a voting
 * name, an array of bar codes, and title, message and button texts for two dialogs. The class
 * never assigns these fields itself. Each getter returns null until the fields are set from
 * outside.
 */
package com.renleria.tntclub.domain.config.models;

public class Dance {

    private String finalDanceVotingName;

    /**
     * barCodes is returned as the stored array itself, so a caller that changes its elements
     * changes what this object holds.
     */
    private String[] barCodes;
    private String ehrmanDialogTitle;
    private String ehrmanDialogMessage;
    private String ehrmanDialogGo;
    private String ehrmanDialogNo;
    private String finalDialogTitle;
    private String finalDialogMessage;
    private String finalDialogOk;

    public String[] getBarCodes() {
        return barCodes;
    }

    public String getEhrmanDialogTitle() {
        return ehrmanDialogTitle;
    }

    public String getEhrmanDialogMessage() {
        return ehrmanDialogMessage;
    }

    public String getEhrmanDialogGo() {
        return ehrmanDialogGo;
    }

    public String getEhrmanDialogNo() {
        return ehrmanDialogNo;
    }

    public String getFinalDialogTitle() {
        return finalDialogTitle;
    }

    public String getFinalDialogMessage() {
        return finalDialogMessage;
    }

    public String getFinalDialogOk() {
        return finalDialogOk;
    }

    public String getFinalDanceVotingName() {
        return finalDanceVotingName;
    }
}
