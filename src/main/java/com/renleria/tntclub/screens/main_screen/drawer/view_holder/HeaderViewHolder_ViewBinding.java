/*
 * Connects HeaderViewHolder's four view fields to views found in the source view by id, and routes
 * taps on root_view to onRootClick. The source must contain all five ids, because each lookup is
 * required. unbind reverses both steps, clearing the fields and removing the click listener, and
 * it runs only once per binding.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    /**
     * Holds the clickable root so that unbind can remove its listener later.
     */
    private View view7f0a0526;

    public HeaderViewHolder_ViewBinding(final HeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view has a
        // different type.
        target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
        target.logoImageView = Utils.castView(Utils.findRequiredView(source, R.id.logo_image_view, "field 'logoImageView'"), R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
        target.profileImageView = Utils.castView(Utils.findRequiredView(source, R.id.profile_image_view, "field 'profileImageView'"), R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
        target.profileNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.profile_name_text_view, "field 'profileNameTextView'"), R.id.profile_name_text_view, "field 'profileNameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootClick'");
        view7f0a0526 = view;
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // calls onRootClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
    }

    @Override
    public void unbind() {
        HeaderViewHolder target = this.target;
        // Returning early on a repeat call also prevents view7f0a0526 from being used after it is
        // set to null.
        if (target == null)
            return;
        this.target = null;

        target.contentLayout = null;
        target.logoImageView = null;
        target.profileImageView = null;
        target.profileNameTextView = null;

        // Removing the listener stops the root view from keeping the holder reachable.
        view7f0a0526.setOnClickListener(null);
        view7f0a0526 = null;
    }
}
