package com.renleria.tntclub.screens.main_screen;

/**
 * Events of the main screen, posted on the default EventBus.
 */
public final class MainScreenEvents {

    private MainScreenEvents() {
    }

    /**
     * Posted by a screen's toolbar navigation button: the main screen opens its drawer.
     */
    public static final class OnToolbarMenuClickEvent {
    }
}
