package net.pubnative.sdk.core.config.model;

/**
 * Pubnative Configuration model is an object that
 * represent configuration for the SDK.
 */
public final class PNConfigModel
{
    /**
     * Holds the simple class name, "PNConfigModel"; being static and final, it is set once when
     * the class loads.
     */
    private static final String TAG = PNConfigModel.class.getSimpleName();
}
