/*
 * Fills a ReadMoreButton's three resource fields from the source view's resources: text size, icon
 * drawable and label string. It is what `ButterKnife.bind` in `ReadMoreButton.init` reaches.
 * `unbind` has nothing to release, since only resource values are set.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.renleria.thtclub.R;

public class ReadMoreButton_ViewBinding implements Unbinder {

    @Deprecated
    public ReadMoreButton_ViewBinding(ReadMoreButton target, View source) {
        Context context = source.getContext();
        Resources res = context.getResources();

        // `getDimension` returns pixels as a float, the unit `TextPaint.setTextSize` expects in
        // `init`.
        target.textSize = res.getDimension(R.dimen.feed_read_more_text_size);
        target.readMoreDrawable = ContextCompat.getDrawable(context, R.drawable.ic_read_more);
        target.readMoreText = res.getString(R.string.feed_read_more);
    }

    @Override
    public void unbind() {

    }
}
