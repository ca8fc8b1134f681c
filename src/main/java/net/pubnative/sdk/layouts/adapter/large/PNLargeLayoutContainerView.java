package net.pubnative.sdk.layouts.adapter.large;

import android.content.Context;

import net.pubnative.sdk.layouts.PNLayoutView;

/**
 * PNLargeLayoutContainerView class defines the base class for
 * large layout container views built on PNLayoutView
 */
public abstract class PNLargeLayoutContainerView extends PNLayoutView
{
    /**
     * This is the only constructor, so subclasses must pass a Context, which goes straight to
     * PNLayoutView.
     */
    public PNLargeLayoutContainerView(Context context)
    {
        super(context);
    }
}
