/*
 * Fixed "enter" row that reuses the menu item layout and posts a login event on every tap. The
 * icon and text never change, so the constructor sets them once and no bind override is needed.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerEvents;

import org.greenrobot.eventbus.EventBus;

public class LoginViewHolder extends BaseViewHolder<DrawerModel> {
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.menu_title_text_view)
    TextView titleTextView;

    @OnClick(R.id.root_view)
    protected void onRootClick() {
        // No login check happens here; the adapter adds this row only when no token is stored.
        EventBus.getDefault().post(new DrawerEvents.OnLoginClickEvent());
    }

    public LoginViewHolder(ViewGroup parent) {
        super(parent, R.layout.menu_item_view_holder);

        iconImageView.setImageResource(R.drawable.ic_enter);
        titleTextView.setText(R.string.enter);
    }
}
