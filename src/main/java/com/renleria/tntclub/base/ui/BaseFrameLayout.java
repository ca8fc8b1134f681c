package com.renleria.tntclub.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

/** A FrameLayout that inflates its own layout into itself and binds it with ButterKnife. */
public abstract class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context) {
        super(context);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @LayoutRes
    protected abstract int getResourceId();

    /** Runs from every constructor: inflates the layout and binds its views. */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(getResourceId(), this, true);
        ButterKnife.bind(this);
    }
}
