package fm.finch.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.renleria.thtclub.R;

/**
 * Dialog only for tablets
 *
 * If you try navigate from this dialog, a new one with back button will opened
 */
public class TabletPopupDialog extends TabletWebDialog {

    public TabletPopupDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public boolean navigationFactor(String url) {
        // Each navigation opens a new TabletBackDialog with the URL and returns true; this dialog
        // is not dismissed.
        Bundle popData = new Bundle();
        popData.putString("fm.finch.tnt-club.pupup_uri", url);

        TabletBackDialog backDialog = new TabletBackDialog(mCtx, R.style.CustomDialogTheme);
        backDialog.setContent(popData);
        backDialog.show();
        return true;
    }

    @Override
    public void init() {
        // Only this dialog shows the exit button; the back dialog shows a back button instead.
        btnExit.setVisibility(View.VISIBLE);
    }
}
