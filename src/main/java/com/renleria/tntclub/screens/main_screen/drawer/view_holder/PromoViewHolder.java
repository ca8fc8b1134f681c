/*
 * Drawer row that shows a DrawerModel's menu item: the constructor inflates the shared menu item
 * layout, bind fills the icon, title and selection color from the model, and a row click posts the
 * item on the default EventBus. The constructor body uses iconImageView right after super returns,
 * so the view fields must already be bound by then.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerEvents;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class PromoViewHolder extends BaseViewHolder {

    @BindView(R.id.icon_image_view) ImageView iconImageView;
    @BindView(R.id.menu_title_text_view) TextView titleTextView;
    @BindColor(R.color.color_accent) int accentColor;

    public PromoViewHolder(ViewGroup parent) {
        super(parent, R.layout.menu_item_view_holder);
        // A transparent filter leaves the icon's own colors visible instead of tinting it.
        iconImageView.setColorFilter(Color.TRANSPARENT);
    }

    @Override
    public final void bind(Object object) {
        // Any object other than a DrawerModel throws ClassCastException here.
        DrawerModel model = (DrawerModel) object;
        super.bind(model);
        MenuItem menuItem = model.getMenuItem();
        iconImageView.setImageResource(MenuItemIconsHandler.getIconRes(menuItem));
        TextUtils.bindTextView(menuItem.getTitle(), titleTextView);
        // The selected row takes the accent color; every other row takes tab_text_color from the
        // context's resources.
        titleTextView.setTextColor(model.isSelected() ? accentColor
                : getContext().getResources().getColor(R.color.tab_text_color));
    }

    @OnClick(R.id.root_view)
    protected void onRootClick() {
        // A click on a row that has not been bound yet has no menu item to report, so it is
        // ignored.
        if (model == null) return;

        EventBus.getDefault().post(new DrawerEvents.OnMenuClickEvent(((DrawerModel) model).getMenuItem()));
    }
}
