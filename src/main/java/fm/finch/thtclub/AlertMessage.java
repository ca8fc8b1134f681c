package fm.finch.thtclub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An alert that shows itself as soon as it is built, with one button.
 */
public class AlertMessage {

    public AlertMessage(Context context, String title, String message, String button,
                        DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, listener)
                .show();
    }
}
