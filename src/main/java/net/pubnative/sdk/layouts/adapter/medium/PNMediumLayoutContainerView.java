/*
 * Abstract subclass of PNMediumLayoutView that adds no behavior; its constructor only forwards the
 * context.
 */
package net.pubnative.sdk.layouts.adapter.medium;

import android.content.Context;

import net.pubnative.sdk.layouts.PNMediumLayoutView;

public abstract class PNMediumLayoutContainerView extends PNMediumLayoutView
{
    public PNMediumLayoutContainerView(Context context)
    {
        super(context);
    }
}
