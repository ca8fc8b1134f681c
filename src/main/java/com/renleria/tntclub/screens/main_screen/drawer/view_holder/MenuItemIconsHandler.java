/*
 * Maps a menu item's icon key to a drawable resource id, returning 0 when the key is null or not
 * recognised. The match is an exact, case-sensitive string comparison, so "live" gives
 * ic_interactive, "live_show" gives ic_live_video, and "Live" gives 0.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import com.renleria.thtclub.R;
import com.renleria.tntclub.domain.config.models.MenuItem;

final class MenuItemIconsHandler {
    static int getIconRes(MenuItem menuItem) {
        String resKey = menuItem.getIcon();
        // The null check is required because a switch on a null String throws.
        if (resKey == null)
            return 0;

        switch (resKey) {
            case "feed":
                return R.drawable.ic_lenta;
            case "shop":
                return R.drawable.ic_cart;
            case "projects":
                return R.drawable.ic_projects;
            case "actions":
                return R.drawable.ic_predlozheniya;
            case "live":
                return R.drawable.ic_interactive;
            case "video":
                return R.drawable.ic_video;
            case "live_show":
                return R.drawable.ic_live_video;
            case "radio":
                return R.drawable.ic_radio_menu;
            case "tntpremier":
                return R.drawable.tntpremier_loading_logo;
            case "aqualor":
                return R.drawable.ic_aqualor;
            case "bitva":
                return R.drawable.ic_bitva;
            case "epica":
                return R.drawable.ic_epica;
            case "tv_show":
                return R.drawable.ic_tv_show;
            case "exponenta":
                return R.drawable.ic_exponenta;
            case "ic_menu_support":
                return R.drawable.ic_menu_support;
            case "intuition":
                return R.drawable.ic_intuition;
            case "secret":
                return R.drawable.ic_promo_secret;
            case "streambatle":
                return R.drawable.ic_streambatle;
            case "stars":
                return R.drawable.ic_stars;
            case "tanci":
                return R.drawable.ic_tanci;
        }

        // 0 is not a valid resource id, so an unmatched key leaves the caller with no icon
        // resource.
        return 0;
    }
}
