/*
 * Loads R.color.color_accent into CurrentShowView.colorAccent through ContextCompat. Only a colour
 * value is bound, so unbind has nothing to release.
 */
package com.renleria.tntclub.screens.tv_program.detail.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.renleria.thtclub.R;

public class CurrentShowView_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public CurrentShowView_ViewBinding(CurrentShowView target, View source) {
        Context context = source.getContext();
        // ContextCompat.getColor resolves the colour against the source view's context and theme.
        target.colorAccent = ContextCompat.getColor(context, R.color.color_accent);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
