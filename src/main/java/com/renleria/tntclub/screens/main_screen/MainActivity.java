/*
 * Runs the main screen: a drawer of menu rows and a main frame that shows the fragment of the
 * chosen MenuItem. On a first start and on each new intent, openItemOf picks an item. openMenuItem
 * then marks that item in the drawer and replaces the frame's fragment unless the item is already
 * shown. EventBus events close or open the drawer, then open an item, the sign-in or the profile.
 * drawerEvent requests reload the drawer.
 */
package com.renleria.tntclub.screens.main_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.subjects.ReloadDrawerEvent;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.view.AuthNavigation;
import com.renleria.tntclub.base.view.DebugViewInstaller;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.MenuItemToBaseFragmentMapper;
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerEvents;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerFrame;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import butterknife.BindView;
import kotlin.Unit;
import toothpick.Toothpick;

/**
 * The main screen: the drawer with the config's promos and menu, and the screen of the chosen
 * item in the main frame. It opens the item that its intent names ("MenuItemExtra", or the
 * redirect item of "KeyItemExtra"), else the config's default menu item.
 */
public class MainActivity extends BaseActivity implements MainActivityView {

    /**
     * Intent extra keys: a Parceler-wrapped MenuItem, a flag that reopens even the current item,
     * and a key into the config's redirect items.
     */
    static final String MENU_ITEM_EXTRA = "MenuItemExtra";
    static final String FORCE_REPLACE_EXTRA = "ForceReplaceExtra";
    static final String KEY_ITEM_EXTRA = "KeyItemExtra";

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.drawer_frame) DrawerFrame drawerFrame;
    @BindView(R.id.main_frame) FrameLayout mainFrame;

    MainActivityPresenter presenter;
    ReloadDrawerEvent drawerEvent;
    ConfigRepository configRepository;
    Analytics googleAnalytics;
    MenuItemToFragmentMapperKt menuItemToFragmentMapperKt;
    DebugViewInstaller debugViewInstaller;

    /**
     * The item whose fragment is shown. It is set only after a fragment was found, so a failed
     * mapping keeps the earlier item.
     */
    private MenuItem currentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugViewInstaller.install((ViewGroup) findViewById(android.R.id.content));
        // Each reload request from drawerEvent rebuilds the drawer. The subscription ends in
        // onDestroy.
        drawerEvent.consumeEvent(() -> {
            reloadDrawer();
            return Unit.INSTANCE;
        });
        // After recreation the fragment manager restores the shown fragment, so no item is opened
        // again, and currentItem stays null until the next open.
        if (savedInstanceState == null) {
            openItemOf(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent; without this it would keep returning the
        // launching intent.
        setIntent(intent);
        openItemOf(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onActivityResume();
    }

    @Override
    protected void onDestroy() {
        drawerEvent.unsubscribeDrawerEvent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void reloadDrawer() {
        drawerFrame.reload();
    }

    /** The item that the intent names, else the default menu item; a forced one is opened anew. */
    private void openItemOf(Intent intent) {
        // Order of choice: the wrapped MENU_ITEM_EXTRA, then the redirect item for KEY_ITEM_EXTRA,
        // then the default. With no config loaded, nothing opens.
        MenuItem item = null;
        Parcelable wrapped = intent.getParcelableExtra(MENU_ITEM_EXTRA);
        if (wrapped != null) item = Parcels.unwrap(wrapped);
        String key = intent.getStringExtra(KEY_ITEM_EXTRA);
        if (item == null && key != null) item = redirectItem(key);
        if (item == null) item = defaultItem();
        if (item == null) return;
        openMenuItem(item, intent.getBooleanExtra(FORCE_REPLACE_EXTRA, false));
    }

    private MenuItem redirectItem(String key) {
        Config config = configRepository.getConfig();
        return config == null ? null : config.getRedirectItems().get(key);
    }

    private MenuItem defaultItem() {
        Config config = configRepository.getConfig();
        Menu[] menu = config == null ? null : config.getMenu();
        if (menu == null || menu.length == 0) return null;
        // A default index out of range falls back to the first entry. With three entries, index 2
        // gives menu[2], while 5 or -1 give menu[0].
        int index = configRepository.getDefaultItem();
        return menu[index >= 0 && index < menu.length ? index : 0];
    }

    /**
     * Shows the screen of the item: the fragment that its native class maps to, else the base
     * mapper's (a web page for an item with no or an unknown native class).
     */
    private void openMenuItem(MenuItem item, boolean forceReplace) {
        drawerFrame.setSelection(item);
        // equals, not identity, decides whether the item is already open, so an equal item from an
        // intent or event is not reopened unless forced. The drawer selection above is updated in
        // either case.
        if (!forceReplace && item.equals(currentItem)) return;
        Fragment fragment = menuItemToFragmentMapperKt.getFragmentFromMenuItem(item);
        // Items that the first mapper does not map fall back to the base mapper. When neither
        // gives a fragment, nothing changes.
        if (fragment == null) fragment = MenuItemToBaseFragmentMapper.getBaseFragmentFromMenuItem(item);
        if (fragment == null) return;
        currentItem = item;
        // commitAllowingStateLoss lets this run after the state was saved without an
        // IllegalStateException, but the change is lost if the activity is then recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment)
                .commitAllowingStateLoss();
    }

    @Subscribe
    public void onMenuItemClick(DrawerEvents.OnMenuClickEvent event) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Drawer taps never force a reopen, so tapping the item already open only closes the
        // drawer.
        openMenuItem(event.getMenuItem(), false);
    }

    @Subscribe
    public void onLoginClick(DrawerEvents.OnLoginClickEvent event) {
        drawerLayout.closeDrawer(GravityCompat.START);
        Toothpick.openScope("ApplicationScope").getInstance(AuthNavigation.class).openAuthScreen();
    }

    @Subscribe
    public void onProfileClickEvent(DrawerEvents.OnProfileClickEvent event) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // The profile is the config's redirect item under "profile". When that lookup gives null,
        // the tap only closes the drawer.
        MenuItem profile = redirectItem("profile");
        if (profile != null) openMenuItem(profile, false);
    }

    @Subscribe
    public void onToolbarMenuClickEvent(MainScreenEvents.OnToolbarMenuClickEvent event) {
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
