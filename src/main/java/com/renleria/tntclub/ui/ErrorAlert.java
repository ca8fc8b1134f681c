/*
 * Builds an error dialog on BaseDialog: getLayoutId names the layout, and init looks up its views
 * and wires both buttons. The setters write into the views that init found, so they can only be
 * used once init has run. The positive button calls the listener, if one is set, and then closes
 * the dialog. The cancel button is hidden at first and only closes the dialog.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseDialog;

/**
 * Error dialog with an icon, a title, a message, a retry button and, when asked for, a cancel
 * button.
 */
public class ErrorAlert extends BaseDialog {

    private ImageView imageView;
    private TextView titleTextView;
    private TextView messageTextView;
    private TextView positiveButton;
    private TextView negativeButton;
    /**
     * Optional. When it is null, the positive button just closes the dialog.
     */
    private OnUpdateClickListener clickListener;

    public ErrorAlert(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.error_alert;
    }

    @Override
    protected void init(Context context) {
        imageView = findViewById(R.id.error_alert_image_view);
        titleTextView = findViewById(R.id.error_alert_title_text_view);
        messageTextView = findViewById(R.id.error_alert_message_text_view);
        positiveButton = findViewById(R.id.error_alert_positive_button);
        negativeButton = findViewById(R.id.error_alert_negative_button);
        // Stays hidden until setDismissListener shows it, so a plain alert offers only the
        // positive action.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(v -> {
            // The listener runs before dismiss, and the dialog closes whether or not a listener
            // was set.
            if (clickListener != null) clickListener.onUpdateClick();
            dismiss();
        });
        negativeButton.setOnClickListener(v -> dismiss());
    }

    public void setClickListener(OnUpdateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Shows the cancel button, which only closes the dialog. */
    public void setDismissListener() {
        negativeButton.setVisibility(View.VISIBLE);
    }

    /** The positive button logs in instead of retrying. */
    public void setPositiveText() {
        positiveButton.setText(R.string.enter);
    }

    public void setImageRes(@DrawableRes int imageRes) {
        imageView.setImageResource(imageRes);
    }

    /**
     * Overrides Dialog's setTitle(int), so a string resource goes into the layout's title view
     * instead of the window title.
     */
    @Override
    public void setTitle(@StringRes int title) {
        titleTextView.setText(title);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }
}
