/*
 * Toolbar that applies one look in every constructor: the action-bar minimum height, a white title
 * in the app's title style, and the overflow icon tinted white.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.renleria.thtclub.R;
import com.renleria.tntclub.utils.ViewUtils;

public class TntToolbar extends Toolbar {

    public TntToolbar(Context context) {
        super(context);
        init();
    }

    public TntToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TntToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // isInEditMode is true in the layout preview; there a fixed 56 dp is used instead of
        // ViewUtils.getActionBarHeight.
        setMinimumHeight(isInEditMode() ? ViewUtils.dpToPx(56) : ViewUtils.getActionBarHeight());
        setTitleTextColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        setTitleTextAppearance(getContext(), R.style.Toolbar_TitleText);

        Drawable drawable = getResources().getDrawable(R.drawable.more, null);
        // SRC_ATOP paints white over the icon's opaque pixels and keeps its shape; a missing
        // drawable is passed on as null.
        if (drawable != null) drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        setOverflowIcon(drawable);
    }
}
