/*
 * Handles the spinner screen's per-item work: sending a screen analytics event and asking the view
 * for a full-screen ad, both for a sub-menu position. setMenu must be called before either method,
 * since both index into menu.getSubMenu().
 */
package com.renleria.tntclub.screens.spinner;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.analytics.Screen;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.SubMenu;

public class SpinnerPresenter extends FragmentPresenter<SpinnerView> {

    private Analytics analytics;
    private Menu menu;

    SpinnerPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public void sendAnalytics(int pos) {
        // pos is used as an array index, so it must be within 0 to getSubMenu().length - 1. A
        // value outside that range throws ArrayIndexOutOfBoundsException, and a null menu throws
        // NullPointerException.
        SubMenu itemMenu = menu.getSubMenu()[pos];
        String nameForAnalytic = itemMenu.getAnalyticsName();
        // A null, empty or whitespace-only analytics name sends nothing. For example, a name of "
        // " trims to empty and is skipped.
        if (nameForAnalytic != null && !nameForAnalytic.trim().isEmpty()) {

            // если нужно добавить кастомные dimensions
            if (itemMenu.isAddDimensionsForAnalytic()) {
            }
            Screen s = new Screen(nameForAnalytic);
            analytics.sendScreen(s);
        }
    }

    public void showAdFoxIfNeeded(int pos) {
        SubMenu itemMenu = menu.getSubMenu()[pos];
        if (itemMenu.showAd()) {
            getView().showFullScreenAd();
        }
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }
}
