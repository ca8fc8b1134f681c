// Stand-in for the SpinKit library (not the library), written from the app's calls.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.ybq.android.spinkit.style.ThreeBounce;

/** A view showing a running {@link ThreeBounce}. */
public class SpinKitView extends View {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThreeBounce sprite = new ThreeBounce();
        sprite.setColor(0xFF808080);
        setBackground(sprite);
        sprite.start();
    }
}
