/*
 * Carries registration config; only smsName has a getter, so showTelegram is never read here.
 */
package com.renleria.tntclub.domain.config.models;

public class Registration {

    private boolean showTelegram;
    private String smsName;

    public String getSmsName() {
        return smsName;
    }
}
