/*
 * Connects LoginViewHolder's icon and title fields to views in the source view, and sends taps on
 * root_view to onRootClick. unbind clears the fields and the listener once, and any later call
 * returns early.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class LoginViewHolder_ViewBinding implements Unbinder {
    private LoginViewHolder target;

    private View view7f0a0526;

    public LoginViewHolder_ViewBinding(final LoginViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout without either id fails at construction time.
        target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.menu_title_text_view, "field 'titleTextView'"), R.id.menu_title_text_view, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootClick'");
        view7f0a0526 = view;
        // The debouncing listener collapses rapid repeated taps into one onRootClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRootClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginViewHolder target = this.target;
        // The target is cleared on the first call, so repeat calls stop here before reaching the
        // already-cleared view7f0a0526.
        if (target == null)
            return;
        this.target = null;

        target.iconImageView = null;
        target.titleTextView = null;

        view7f0a0526.setOnClickListener(null);
        view7f0a0526 = null;
    }
}
