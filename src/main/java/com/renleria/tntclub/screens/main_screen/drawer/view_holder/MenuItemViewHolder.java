/*
 * Draws one config menu row with its icon, its title, and a tint that depends on the row's
 * selected flag. A tap posts an event carrying the bound menu item.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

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

public class MenuItemViewHolder extends BaseViewHolder<DrawerModel> {

    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.menu_title_text_view)
    TextView titleTextView;

    @BindColor(R.color.accent)
    int accentColor;

    @OnClick(R.id.root_view)
    protected void onRootClick() {
        // model is unset until the first bind, so a tap before then is ignored.
        if (model == null)
            return;
        EventBus.getDefault().post(new DrawerEvents.OnMenuClickEvent(model.getMenuItem()));
    }

    public MenuItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.menu_item_view_holder);
    }

    @Override
    public final void bind(DrawerModel item) {
        super.bind(item);
        MenuItem menuItem = item.getMenuItem();
        // An unknown or missing icon key produces resource id 0.
        iconImageView.setImageResource(MenuItemIconsHandler.getIconRes(menuItem));
        TextUtils.bindTextView(menuItem.getTitle(), titleTextView);

        boolean isCurrent = item.isSelected();

        // A selected row uses the accent color for both the icon tint and the text; any other row
        // uses the fixed tint constant and tab_text_color. Both colors are set on every bind, so a
        // recycled holder never keeps an old highlight.
        iconImageView.setColorFilter(isCurrent ? accentColor : 0xFF979797);
        titleTextView.setTextColor(isCurrent ? accentColor : getContext().getResources().getColor(R.color.tab_text_color));
    }
}
