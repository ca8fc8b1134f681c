/*
 * Presents a tab screen driven by a Menu. setMenu must run before either position-based method,
 * because both index the menu's sub-menu array with the page position. For a position, the
 * presenter sends an analytics screen when that sub-menu has a non-blank analytics name. It asks
 * the view for a full-screen ad when the sub-menu says so.
 */
package com.renleria.tntclub.screens.tab_fragment;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.analytics.Screen;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.SubMenu;

public class TabPresenter extends FragmentPresenter<TabView> {

    private Menu menu;

    private Analytics analytics;

    public TabPresenter(final Analytics analytics) {
        this.analytics = analytics;
    }

    public final void setMenu(final Menu menu) {
        this.menu = menu;
    }

    public final void sendAnalytics(final int position) {
        // A position outside the sub-menu array throws ArrayIndexOutOfBoundsException, and a name
        // of only spaces sends nothing.
        SubMenu subMenuItem = menu.getSubMenu()[position];
        String analyticsName = subMenuItem.getAnalyticsName();
        if (analyticsName != null && !analyticsName.trim().isEmpty()) {
            subMenuItem.isAddDimensionsForAnalytic();
            analytics.sendScreen(new Screen(analyticsName));
        }
    }

    public final void showAdFoxIfNeeded(final int position) {
        SubMenu subMenuItem = menu.getSubMenu()[position];
        if (subMenuItem.showAd()) getView().showFullScreenAd();
    }
}
