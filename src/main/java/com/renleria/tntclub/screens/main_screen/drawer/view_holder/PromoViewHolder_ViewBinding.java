/*
 * Connects a PromoViewHolder to its item view: icon and title views are looked up and cast into
 * the holder, a debounced listener on the root view calls onRootClick, and the accent color is
 * read from the view's context. unbind clears the view fields and the listener, and throws if
 * called again on the same binding.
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

public class PromoViewHolder_ViewBinding implements Unbinder {
    private PromoViewHolder target;

    /**
     * Held only so unbind can detach the listener from the root view.
     */
    private View view7f0a0526;

    public PromoViewHolder_ViewBinding(final PromoViewHolder target, View source) {
        this.target = target;

        View view;
        target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.menu_title_text_view, "field 'titleTextView'"), R.id.menu_title_text_view, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootClick'");
        view7f0a0526 = view;
        // Rapid repeated taps are collapsed by DebouncingOnClickListener, so one burst posts a
        // single menu click event.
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
        PromoViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The int accentColor needs no clearing; only references to views are dropped.
        target.iconImageView = null;
        target.titleTextView = null;

        view7f0a0526.setOnClickListener(null);
        view7f0a0526 = null;

    }
}
