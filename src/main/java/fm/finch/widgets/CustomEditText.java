/*
 * An EditText that tells a listener when the back key is released while it has focus, before the
 * input method handles the key, so the screen can react to the keyboard closing.
 */
package fm.finch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A comment input that reports the back key closing the keyboard.
 */
public class CustomEditText extends EditText {

    public interface OnHideHardInput {
        void onHide();
    }

    private OnHideHardInput hideHardInput;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideHardInput(OnHideHardInput hideHardInput) {
        this.hideHardInput = hideHardInput;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up half fires, so one back press calls onHide once. The event still goes to
        // super, so the keyboard closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hideHardInput != null) {
            hideHardInput.onHide();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
