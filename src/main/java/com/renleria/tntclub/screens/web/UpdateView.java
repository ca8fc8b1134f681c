package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shown in place of a page that could not be loaded; its update button (update_button in the
 * layout) loads the page again.
 */
public class UpdateView extends LinearLayout {

    public UpdateView(Context context) {
        super(context);
    }

    public UpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
