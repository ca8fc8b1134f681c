package fm.finch.model;

import android.content.Context;
import android.webkit.WebView;

import com.renleria.thtclub.R;

import fm.finch.fragments.ContentFragment;
import fm.finch.thtclub.MainActivity;
import fm.finch.widgets.ObservableWebView;

/**
 * A top-level tab from the config: its title, name, menu of pages and the page selected in it.
 */
public class Tab {
    private final String domain;
    private final Context context;
    private int id;
    private String title = "";
    private String name = "";
    private Menu menu = new Menu();
    private int selectedItem;
    private boolean onboardingState;

    public Tab(String domain, Context context) {
        this.domain = domain;
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public boolean getOnboardingState() {
        return onboardingState;
    }

    public void setOnboardingState(boolean onboardingState) {
        this.onboardingState = onboardingState;
    }

    /** The web view of the page shown in this tab, or null when it shows no web page. */
    public WebView getView(MainActivity activity, int item) {
        android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ObservableWebView viewer = null;
        if (fragment instanceof ContentFragment) viewer = ((ContentFragment) fragment).getViewer();
        else if (fragment instanceof fm.finch.fragments.TabFragment) viewer = ((fm.finch.fragments.TabFragment) fragment).getViewer();
        return viewer;
    }

    /** Drops the pages stacked on every menu item, back to their own urls. */
    public void removeStack() {
        for (MenuItem item : menu.getItems()) item.removeStack();
    }

    public void reloadTab() {
        removeStack();
        selectedItem = 0;
    }

    public void lowMemory() {
        removeStack();
    }

    public int getPictureId() {
        return R.drawable.ic_feed_normal;
    }

    public int getPictureIdSelected() {
        return R.drawable.ic_feed_secelcted;
    }
}
