package net.pubnative.sdk.core.config.model;

import android.content.Context;

import net.pubnative.sdk.core.config.PNConfigManager;

/**
 * Config request model is an object that holds the request parameters,
 * it contains the {@link Context}, the appToken and {@link PNConfigManager.Listener}
 */
public final class PNConfigRequestModel
{
    /**
     * These fields are public and have no initial value, so each stays null until the caller
     * assigns it.
     */
    public Context context;
    public String appToken;
    public PNConfigManager.Listener listener;
}
