/*
 * Twelve static final int constants keyed by notification drawable names. The class is only a
 * holder for these values.
 */
package com.github.quatezo.toothpick.smoothie_lifecycle;

public final class R$drawable {
    public static final int notification_action_background = 2131231803;
    public static final int notification_bg = 2131231804;
    public static final int notification_bg_low = 2131231805;
    public static final int notification_bg_low_normal = 2131231806;
    public static final int notification_bg_low_pressed = 2131231807;
    public static final int notification_bg_normal = 2131231808;
    public static final int notification_bg_normal_pressed = 2131231809;
    public static final int notification_icon_background = 2131231810;
    public static final int notification_template_icon_bg = 2131231811;
    public static final int notification_template_icon_low_bg = 2131231812;
    public static final int notification_tile_bg = 2131231813;
    public static final int notify_panel_notification_icon_bg = 2131231814;

    /**
     * The constructor is private and empty, so no instance can be made from outside and the
     * constants are read only through the class name.
     */
    private R$drawable() {
    }
}
