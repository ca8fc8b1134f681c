package fm.finch.dialogs;

import android.content.Context;
import android.view.View;

/**
 *
 * Dialog only for tablets with visible back button.
 * Button leads to the previous page
 */
public class TabletBackDialog extends TabletWebDialog {

    public TabletBackDialog(Context ctx, int theme) {
        super(ctx, theme);
    }

    /**
     * Unlike TabletPopupDialog, this opens no further dialog, so back dialogs never stack.
     */
    @Override
    public boolean navigationFactor(String url) {
        return false;
    }

    @Override
    public void init() {
        backBtn.setVisibility(View.VISIBLE);

        progress.setVisibility(View.INVISIBLE);
        // progress is null after init; any later use in this dialog needs a null check.
        progress = null;
    }


}
