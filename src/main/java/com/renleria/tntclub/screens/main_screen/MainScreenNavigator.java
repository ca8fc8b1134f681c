/*
 * Static helpers that build intents for MainActivity and start it. Every intent starts with
 * REORDER_TO_FRONT and CLEAR_TOP so an existing main activity is brought forward instead of
 * stacked. Extras then say what to show: MenuItemExtra carries a parceled menu or menu item,
 * ForceReplaceExtra is set to true, and KeyItemExtra names an item by key.
 */
package com.renleria.tntclub.screens.main_screen;

import android.content.Context;
import android.content.Intent;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.MenuItem;

import org.parceler.Parcels;

public final class MainScreenNavigator {

    private static Intent getActivityIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP drops activities above an existing MainActivity in the task; REORDER_TO_FRONT
        // moves it to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent getOpenComedyRadioIntent() {
        // Uses the application context and scope, so no caller context is needed; the menu comes
        // from the current config.
        Intent intent = getActivityIntent(TntApp.getAppContext());
        ConfigRepository configRepository = TntApp.getAppScope().getInstance(ConfigRepository.class);
        Menu[] menuList = configRepository.getConfig().getMenu();
        // Scans top-level menus and their sub-menus in order and stops at the first sub-item whose
        // native class is "RadioFragment". Example: a match at the second sub-item sends that menu
        // with default position 1. With no match, the intent is returned without extras.
        for (Menu menu : menuList) {
            if (menu.getSubMenu() != null) {
                for (int i = 0; i < menu.getSubMenu().length; i++) {
                    MenuItem subMenu = menu.getSubMenu()[i];
                    if ("RadioFragment".equals(subMenu.getNativeClass())) {
                        // setDefaultPosition is applied to the Menu built from menu, not to the
                        // config's menu itself.
                        Menu tempMenu = new Menu(menu);
                        tempMenu.setDefaultPosition(i);
                        intent.putExtra("MenuItemExtra", Parcels.wrap(tempMenu));
                        intent.putExtra("ForceReplaceExtra", true);
                        return intent;
                    }
                }
            }
        }
        return intent;
    }

    public static void openMainActivity(Context context) {
        // A null context returns silently, giving no error and no navigation.
        if(context == null) return;
        Intent intent = getActivityIntent(context);
        // NEW_TASK lets startActivity work from a non-activity context such as the application's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ForceReplaceExtra", true);
        // Opens the main screen on the item keyed "profile".
        intent.putExtra("KeyItemExtra", "profile");
        context.startActivity(intent);
    }

    public static void openMainActivityNewTask(Context context) {
        if(context == null) return;
        Intent intent = getActivityIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMainActivity(Context context, MenuItem menuItem) {
        if(context == null) return;
        Intent intent = getActivityIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ForceReplaceExtra", true);
        intent.putExtra("MenuItemExtra", Parcels.wrap(menuItem));
        context.startActivity(intent);
    }
}
