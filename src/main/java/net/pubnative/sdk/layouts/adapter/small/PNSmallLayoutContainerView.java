/*
 * Abstract subclass of PNSmallLayoutView that adds no behavior; its constructor only forwards the
 * context.
 */
package net.pubnative.sdk.layouts.adapter.small;

import android.content.Context;

import net.pubnative.sdk.layouts.PNSmallLayoutView;

public abstract class PNSmallLayoutContainerView extends PNSmallLayoutView
{
    public PNSmallLayoutContainerView(Context context)
    {
        super(context);
    }
}
