/*
 * Wires a MenuItemViewHolder to its item view: the constructor finds the icon and title views by
 * id, casts them into the holder's fields, sends debounced clicks on the root view to onRootClick
 * and reads the accent color from the view's context. unbind undoes the view wiring and may run
 * only once per binding, since the cleared target marks a second call.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
    private MenuItemViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same root view it was set on.
     */
    private View view7f0a0526;

    public MenuItemViewHolder_ViewBinding(final MenuItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.menu_title_text_view, "field 'titleTextView'"), R.id.menu_title_text_view, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootClick'");
        view7f0a0526 = view;
        // DebouncingOnClickListener filters repeated taps in quick succession, so a burst of taps
        // on the row reaches onRootClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRootClick();
            }
        });

        target.accentColor = ContextCompat.getColor(source.getContext(), R.color.color_accent);
    }

    @Override
    public void unbind() {
        MenuItemViewHolder target = this.target;
        // A second unbind finds target already null and fails loudly here instead of clearing
        // views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // accentColor is a plain int and stays as it is; only view references and the listener are
        // released.
        target.iconImageView = null;
        target.titleTextView = null;

        view7f0a0526.setOnClickListener(null);
        view7f0a0526 = null;

    }
}
