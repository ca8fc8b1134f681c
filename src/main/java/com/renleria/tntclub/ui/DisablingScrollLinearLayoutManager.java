/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at run time through
 * setCanScrollVertically; RecyclerView checks canScrollVertically before it scrolls vertically, so
 * returning false stops that scrolling.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DisablingScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so vertical scrolling is allowed until setCanScrollVertically(false) is called.
     */
    private boolean canScrollVertically = true;

    public DisablingScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public DisablingScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public final boolean canScrollVertically() {
        return canScrollVertically;
    }
}
