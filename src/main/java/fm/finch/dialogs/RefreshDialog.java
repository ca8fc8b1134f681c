/*
 * Dialog fragment that shows an error alert: newInstance stores a title and an internet flag in
 * the arguments, and onCreateDialog uses that flag to choose between internet-error and
 * bad-loading title and message strings.
 */
package fm.finch.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renleria.thtclub.R;

public class RefreshDialog extends DialogFragment {

    /**
     * Values go into the arguments bundle so that they survive the system recreating the fragment.
     */
    public static RefreshDialog newInstance(String titleMsg, boolean internet){
        Bundle arg = new Bundle();

        arg.putString("TITLE_TEXT", titleMsg);
        arg.putBoolean("INTERNET", internet);

        RefreshDialog dialog = new RefreshDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        boolean internet = getArguments().getBoolean("INTERNET");

        String titleMsg = getResources().getString(
                internet? R.string.internet_error_title : R.string.loading_info_bad_title);

        String bodyMsg = getResources().getString(
                internet? R.string.internet_error_msg : R.string.loading_info_bad);

        // No buttons are set, so the user dismisses the alert by cancelling it.
        return new AlertDialog.Builder(getActivity())
                .setTitle(titleMsg)
                .setMessage(bodyMsg)
                .create();
    }
}
