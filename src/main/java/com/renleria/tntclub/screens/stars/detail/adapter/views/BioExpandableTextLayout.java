/*
 * Restyles the shared expandable text widget for a star's biography. After the parent setup runs,
 * it centres the text and its read-more button horizontally, sets both to size 14 and gives the
 * text a fixed color.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.renleria.tntclub.screens.feed.views.ExpandableTextLayout;

public class BioExpandableTextLayout extends ExpandableTextLayout {

    public BioExpandableTextLayout(Context context) {
        super(context);
    }

    public BioExpandableTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BioExpandableTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // setTextSize with a single float argument is in scaled pixels (sp), as is the button's
        // size below.
        textView.setTextSize(14);
        textView.setTextColor(0xff414141);
        readMoreButton.setTextSize(14);
        // The cast assumes the button's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) readMoreButton.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
    }
}
