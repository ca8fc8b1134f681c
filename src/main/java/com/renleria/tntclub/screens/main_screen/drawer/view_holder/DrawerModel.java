package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import com.renleria.tntclub.domain.config.models.MenuItem;

/**
 * One drawer row: its view type (0 header, 1 login, 2 promo, 3 menu item, 4 divider), the config
 * item it opens and whether that item is the open one.
 */
public class DrawerModel {
    private final int type;
    private final MenuItem menuItem;
    private boolean selected;

    public DrawerModel(int type) {
        this(type, null, false);
    }

    public DrawerModel(int type, MenuItem menuItem, boolean selected) {
        this.type = type;
        this.menuItem = menuItem;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
