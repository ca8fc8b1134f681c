/*
 * A dialog without a title whose only content is a default ProgressBar. setCancelable(false) means
 * back and outside taps do not close it, so the caller must dismiss it. getInstance builds a new
 * dialog on every call.
 */
package com.renleria.tntclub.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/** A modal spinner shown while a screen waits for the server. */
public class MaterialProgressDialog extends Dialog {

    private MaterialProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public static MaterialProgressDialog getInstance(Context context) {
        return new MaterialProgressDialog(context);
    }
}
