/*
 * Static UI helpers for errors and prompts: snackbars, a plain message dialog, network and
 * authorization error alerts, and a permission rationale dialog. Both snackbar helpers share one
 * static Snackbar field. Each call dismisses the snackbar that is still shown or queued before
 * creating its own, and a dismiss callback clears the field again. Icons, titles and messages for
 * network errors come from ImageUtils and TextUtils, chosen from the exception.
 */
package com.renleria.tntclub.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.renleria.repository.exception.RetrofitException;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.custom_dialog.CustomDialog;
import com.google.android.material.snackbar.Snackbar;

@Deprecated
public final class DialogUtils {

    /**
     * Holds the snackbar from the last call to either snackbar helper; it is null once that
     * snackbar has been dismissed.
     */
    private static Snackbar snackbar;

    public static void showErrorSnackBar(Throwable throwable, View parent, View.OnClickListener listener) {
        // Dismissing the old snackbar first keeps only one snackbar from these helpers on screen
        // at a time.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
        // LENGTH_INDEFINITE keeps the bar visible until the reload action is tapped or the bar is
        // dismissed. The message is built with the flag set to false here, whereas the network
        // alert passes true.
        snackbar = Snackbar.make(parent, TextUtils.getConnectionError(throwable, false), Snackbar.LENGTH_INDEFINITE);
        CharSequence actionText = snackbar.getContext().getText(R.string.error_view_reload);
        snackbar.setAction(actionText, listener);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                // Clearing the field lets the next call skip the dismiss step.
                snackbar = null;
            }
        });
        snackbar.show();
    }

    public static void showMessageDialog(Context context, String message) {
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setMessage(message);
        // Only an OK positive button is added, and it gets no click listener of its own.
        customDialog.setPositiveButton(TextUtils.getString(R.string.ok), null);
        customDialog.show();
    }

    public static void showNetworkAlert(Context context, Throwable throwable, ErrorAlert.OnUpdateClickListener clickListener) {
        // A null throwable, or any other non-RetrofitException throwable, is forwarded as a null
        // literal. Java resolves that literal to the more specific RetrofitException overload, so
        // this call does not recurse, and the alert uses the null-exception texts and icon.
        if (throwable == null || !(throwable instanceof RetrofitException)) {
            showNetworkAlert(context, null, clickListener);
        } else {
            showNetworkAlert(context, (RetrofitException) throwable, clickListener);
        }
    }

    public static void showNetworkAlert(Context context, RetrofitException e, ErrorAlert.OnUpdateClickListener clickListener) {
        // A null context shows nothing.
        if (context == null) return;

        // The icon, title and message all come from the same exception, which may be null at this
        // point.
        @DrawableRes int iconRes = ImageUtils.getErrorIconRes(e);
        final String title = TextUtils.getConnectionTitle(e);
        final String error = TextUtils.getConnectionError(e, true);

        ErrorAlert errorAlert = new ErrorAlert(context);
        errorAlert.setClickListener(clickListener);
        errorAlert.setDismissListener();
        errorAlert.setImageRes(iconRes);
        errorAlert.setTitle(title);
        errorAlert.setMessage(error);
        errorAlert.show();
    }

    public static void showSnackBar(final View parent, final String message) {
        // Dismisses the old snackbar in the same way as showErrorSnackBar. This one uses
        // LENGTH_LONG and adds no action.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                snackbar = null;
            }
        });
        snackbar.show();
    }

    public static void showNoAuthorizationDialog(Context context) {
        final ErrorAlert errorAlert = new ErrorAlert(context);
        errorAlert.setImageRes(R.drawable.ic_authorize);
        errorAlert.setTitle(R.string.error_view_no_authorization_title);
        // The title is passed as a resource id, while the message is resolved to a String first
        // through the alert's own context.
        errorAlert.setMessage(errorAlert.getContext().getString(R.string.error_view_no_authorization_message));
        errorAlert.setPositiveText();
        // A positive click opens authorization with the context the caller passed in.
        errorAlert.setClickListener(() -> AuthorizationNavigator.openAuthorization(context));
        errorAlert.show();
    }

    /**
     * Explains why a permission is needed; the listener learns whether to ask for it again.
     */
    public static void showRationaleDialog(Context context, String title, String message, RationaleAlertListener listener) {
        // A null context shows nothing. Only the two buttons call the listener; cancelling the
        // dialog in any other way calls neither lambda here.
        if (context == null) return;
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onDone(true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onDone(false))
                .show();
    }

    /**
     * Result callback for showRationaleDialog: it receives true when OK is pressed and false when
     * Cancel is pressed.
     */
    public interface RationaleAlertListener {
        void onDone(boolean givePermissionAgain);
    }
}
