package com.renleria.tntclub.ui;

import android.content.Context;
import android.util.AttributeSet;

import fm.finch.widgets.CustomEditText;

/**
 * The comment field of AddCommentView: tells its listener when the back key closes the keyboard.
 */
public class HideKeyboardEditText extends CustomEditText {

    public HideKeyboardEditText(Context context) {
        super(context);
    }

    public HideKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHideListener(OnHideHardInput onHideListener) {
        setHideHardInput(onHideListener);
    }
}
