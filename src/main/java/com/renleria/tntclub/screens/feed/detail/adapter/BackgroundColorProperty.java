/*
 * Exposes a view's background color as an int property so an ObjectAnimator can write each
 * animated frame's color to the view.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.util.Property;
import android.view.View;

final class BackgroundColorProperty extends Property<View, Integer> {
    BackgroundColorProperty() {
        super(Integer.TYPE, "backgroundColor");
    }

    @Override
    public void set(View view, Integer value) {
        view.setBackgroundColor(value.intValue());
    }

    @Override
    public Integer get(View view) {
        // ObjectAnimator reads this as the start value when it is given only an end value, so
        // every animation through this property starts from -1.
        return -1;
    }
}
