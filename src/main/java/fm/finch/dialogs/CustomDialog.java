/*
 * Builds its whole content in code: a vertical layout holding a title, a message and a button
 * strip, added in that order. Title and message start hidden and show once set, and each setter
 * returns the dialog so calls chain. The strip's orientation is fixed at construction by
 * ButtonLayoutType, Horizontal when the three-argument constructor is used.
 */
package fm.finch.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The legacy screens' alert: a title, a message and up to three buttons, in a row or a column.
 */
public class CustomDialog extends Dialog {

    public enum ButtonLayoutType { Horizontal, Vertical }

    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this(context, cancelable, cancelListener, ButtonLayoutType.Horizontal);
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                        ButtonLayoutType type) {
        super(context, cancelable, cancelListener);
        // Must come before setContentView; dropping the platform title bar leaves titleView as the
        // only title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at a density of 2.0, 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        buttons = new LinearLayout(context);
        buttons.setOrientation(type == ButtonLayoutType.Vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    public CustomDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The three button setters all append through addButton, so buttons appear in call order, not
     * by kind, and a setter called twice adds two buttons.
     */
    public CustomDialog setPositoveButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    public CustomDialog setNegativeButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    public CustomDialog setCancelButton(String text, View.OnClickListener listener) {
        return addButton(text, listener);
    }

    private CustomDialog addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        // The click runs only the listener; the dialog stays open unless the listener dismisses
        // it.
        button.setOnClickListener(listener);
        buttons.addView(button);
        return this;
    }
}
