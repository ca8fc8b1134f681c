package net.pubnative.sdk.core.config.model;

/**
 * Network model is object that represent
 * a single Ad network origin
 */
public final class PNNetworkModel
{
    //==========================
    // Setters/Getters
    //==========================
    public int getTimeout()
    {
        // Every getter here always returns 0, whatever network this model stands for.
        return 0;
    }

    public int getCacheExpirationTime()
    {
        return 0;
    }

    public int getAdCacheTimeout()
    {
        return 0;
    }
}
