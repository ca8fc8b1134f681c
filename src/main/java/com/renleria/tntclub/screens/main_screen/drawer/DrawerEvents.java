package com.renleria.tntclub.screens.main_screen.drawer;

import com.renleria.tntclub.domain.config.models.MenuItem;

/**
 * Events of the drawer, posted on the default EventBus.
 */
public final class DrawerEvents {

    private DrawerEvents() {
    }

    /**
     * A menu row or promo was tapped: the main screen opens its item.
     */
    public static final class OnMenuClickEvent {
        private final MenuItem menuItem;

        public OnMenuClickEvent(MenuItem menuItem) {
            this.menuItem = menuItem;
        }

        public MenuItem getMenuItem() {
            return menuItem;
        }
    }

    /**
     * The login row was tapped: the main screen opens the sign-in.
     */
    public static final class OnLoginClickEvent {
    }

    /**
     * The profile header was tapped: the main screen opens the profile.
     */
    public static final class OnProfileClickEvent {
    }
}
