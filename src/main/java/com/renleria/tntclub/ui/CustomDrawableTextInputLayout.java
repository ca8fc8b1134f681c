/*
 * Extends the Material text input layout with icons sized to the height of its error line. The
 * private error TextView is read by reflection and cached, then used as the size reference for a
 * check or custom icon on the EditText's right and an error icon beside the error text. When that
 * line is not laid out yet, placement waits for the next layout pass.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class CustomDrawableTextInputLayout extends TextInputLayout {

    /**
     * Stays null while the private mErrorView field cannot be read; then the icon steps of
     * setChecked, setError and setRightDrawable do nothing, and each later call retries the
     * lookup.
     */
    private TextView errorTextView;


    private final TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Goes through the overridden setError below, so clearing the error also tries to
            // attach the error icon if it is still missing.
            setError("");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private Drawable checkDrawable;
    private Drawable errorDrawable;
    private Drawable rightDrawable;

    public CustomDrawableTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setErrorEnabled(true);
    }

    public CustomDrawableTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setErrorEnabled(true);
    }

    public CustomDrawableTextInputLayout(Context context) {
        super(context);
        setErrorEnabled(true);
    }


    private void getErrorTextView() {
        if (errorTextView == null) {
            try {
                Field errorField = TextInputLayout.class.getDeclaredField("mErrorView");
                errorField.setAccessible(true);
                this.errorTextView = ((TextView) errorField.get(this));
                // A full-width error line puts its right-hand compound drawable at the layout's
                // right edge rather than just after the text.
                errorTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                errorTextView.requestLayout();
            } catch (Exception ignored) {
            }
        }
    }

    public void setCancelError() {
        if (getEditText() != null) {
            getEditText().addTextChangedListener(editTextWatcher);
        }
    }

    /**
     * Only the first successful call loads and places the check icon, replacing any icon from
     * setRightDrawable; later calls only retint it, green (0xFF7ED321) when checked and light gray
     * (0xFFE0E0E0) otherwise.
     */
    public void setChecked(boolean checked) {
        getErrorTextView();
        if (getEditText() != null && errorTextView != null && checkDrawable == null) {
            checkDrawable = getResources().getDrawable(R.drawable.ic_check);

            if (errorTextView.getHeight() == 0) {
                ViewTreeObserver vto = errorTextView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        checkDrawable = getScaledDrawable(errorTextView.getHeight(), checkDrawable);
                        getEditText().setCompoundDrawables(null, null, checkDrawable, null);

                        errorTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                this.checkDrawable = getScaledDrawable(errorTextView.getHeight(), checkDrawable);
                getEditText().setCompoundDrawables(null, null, checkDrawable, null);
            }
        }
        // This also runs while placement is deferred; getScaledDrawable returns the same Drawable
        // object, so the tint carries over.
        if (checkDrawable != null) {
            int color = checked ? 0xFF7ED321 : 0xFFE0E0E0;
            checkDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setError(CharSequence text) {
        super.setError(text);
        getErrorTextView();

        // Tinted with the error text color and sized to the current line height; a zero height
        // yields null, and the next setError call tries again.
        if (errorTextView != null && errorDrawable == null) {
            errorDrawable = getResources().getDrawable(R.drawable.ic_error);
            errorDrawable.setColorFilter(errorTextView.getTextColors().getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
            errorDrawable = getScaledDrawable(errorTextView.getHeight(), errorDrawable);
            errorTextView.setCompoundDrawables(null, null, errorDrawable, null);
        }
    }

    /**
     * Follows setChecked's placement flow for any drawable id, without tinting; whichever of the
     * two methods places its icon last owns the right drawable.
     */
    public void setRightDrawable(int drawableId) {
        getErrorTextView();
        if (getEditText() != null && errorTextView != null && rightDrawable == null) {
            rightDrawable = getResources().getDrawable(drawableId);

            if (errorTextView.getHeight() == 0) {
                ViewTreeObserver vto = errorTextView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        rightDrawable = getScaledDrawable(errorTextView.getHeight(), rightDrawable);
                        getEditText().setCompoundDrawables(null, null, rightDrawable, null);

                        errorTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                this.rightDrawable = getScaledDrawable(errorTextView.getHeight(), rightDrawable);
                getEditText().setCompoundDrawables(null, null, rightDrawable, null);
            }
        }
    }

    private Drawable getScaledDrawable(int height, Drawable drawable) {

        // Callers store this null, so they load the drawable again on their next call.
        if (height <= 0) {
            return null;
        }

        int drawableHeight = drawable.getIntrinsicHeight();

        // For a 48x48 icon and a 24 px target the factor is 2, giving 24x24 bounds.
        float scaleFactor = (float) Math.max(height, drawableHeight) /
                (float) Math.min(height, drawableHeight);

        int drawableWidth = (int) ((float) drawable.getIntrinsicWidth() / scaleFactor);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here; the
        // same object is changed and returned.
        drawable.setBounds(0, 0, drawableWidth, height);

        return drawable;
    }
}
