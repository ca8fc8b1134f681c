package com.renleria.tntclub.screens.main_screen.drawer;

import com.renleria.tntclub.domain.config.models.MenuItem;

/**
 * Events of the drawer, posted on the default EventBus. The login and profile taps are posted as
 * DrawerEvents$OnLoginClickEvent and DrawerEvents$OnProfileClickEvent.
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
}
