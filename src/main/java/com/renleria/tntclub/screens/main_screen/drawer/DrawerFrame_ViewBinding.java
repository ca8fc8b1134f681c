/*
 * Finds DrawerFrame's recycler_view in the given source view and assigns it to the frame's field;
 * unbind clears that field again.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class DrawerFrame_ViewBinding implements Unbinder {
    private DrawerFrame target;

    public DrawerFrame_ViewBinding(DrawerFrame target, View source) {
        this.target = target;

        // Fails if the id is missing from source or the view is not a RecyclerView.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DrawerFrame target = this.target;
        // A second unbind returns here, because the target is cleared on the first.
        if (target == null)
            return;
        this.target = null;

        target.recyclerView = null;
    }
}
