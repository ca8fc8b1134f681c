/*
 * A dialog whose constructor sets a titleless window, the subclass layout, a transparent
 * background and ButterKnife bindings before calling init. It listens on EventBus between start
 * and stop and dismisses itself on the event BaseActivity posts from onStop.
 */
package com.renleria.tntclub.base.ui.legacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.renleria.tntclub.base.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A dialog with its own layout, bound with ButterKnife, that closes when the activity under it
 * stops.
 */
@Deprecated
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The transparent window lets the layout's own background and shape show.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
        init(context);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** Runs once the views are bound. */
    protected void init(Context context) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded so a second start doesn't register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onStopBaseActivityEvent(BaseActivity.OnStopBaseActivityEvent event) {
        dismiss();
    }
}
