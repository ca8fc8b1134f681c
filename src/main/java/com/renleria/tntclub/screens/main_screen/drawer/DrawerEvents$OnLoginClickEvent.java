/*
 * Carries no data; its type alone signals a login tap over EventBus.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

public final class DrawerEvents$OnLoginClickEvent {

}
