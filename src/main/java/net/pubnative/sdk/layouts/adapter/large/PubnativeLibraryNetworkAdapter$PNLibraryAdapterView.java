/*
 * Gives a large layout container view whose background, title, description and call-to-action
 * styling setters override the inherited ones with empty bodies, so styling applied through them
 * has no effect.
 */
package net.pubnative.sdk.layouts.adapter.large;

import android.graphics.Typeface;

/**
 * Large layout container view whose styling setters do nothing
 */

public class PubnativeLibraryNetworkAdapter$PNLibraryAdapterView extends PNLargeLayoutContainerView
{
    /**
     * Protected, so only subclasses or classes in this package can construct it; it takes no
     * Context and hands null to the base constructor.
     */
    protected PubnativeLibraryNetworkAdapter$PNLibraryAdapterView()
    {
        super(null);
    }

    /**
     * Ignores the color and never calls the inherited setter.
     */
    @Override
    public void setBackgroundColor(int backgroundColor)
    {
    }

    @Override
    public void setTitleTextColor(int textColor)
    {

    }

    @Override
    public void setTitleTextFont(Typeface font)
    {

    }

    @Override
    public void setTitleTextSize(float textSize)
    {

    }

    @Override
    public void setDescriptionTextColor(int textColor)
    {

    }

    @Override
    public void setDescriptionTextFont(Typeface font)
    {

    }

    @Override
    public void setDescriptionTextSize(float textSize)
    {

    }

    @Override
    public void setCallToActionTextColor(int textColor)
    {

    }

    @Override
    public void setCallToActionTextFont(Typeface font)
    {

    }

    @Override
    public void setCallToActionTextSize(float textSize)
    {

    }

    @Override
    public void setCallToActionBackgroundColor(int backgroundColor)
    {

    }
}
