/*
 * Hosts a toolbar, a tab strip and a pager whose pages come from a Menu's sub-menu. onCreate turns
 * the injected menuItem and hasBackButton into menu and showArrow and gives the menu to the
 * presenter. onViewCreated wires the toolbar, adapter and listeners and, on a fresh start, opens
 * the default page. Each page selection goes through TabListenerCaller to onPageSelected, which
 * updates swiping, analytics, ads and the app bar. On a fresh start the adapter also reports
 * created pages to onFragmentCreated, which sets the toolbar scroll mode and gives the default
 * page a one-time selection notice once its view exists.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.FragmentTabLifecycle;
import com.renleria.tntclub.base.view.TabListenerCaller;
import com.renleria.tntclub.common.components_pattern.ComponentMap;
import com.renleria.tntclub.common.components_pattern.components.FragmentTabLifecycleComponent;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.screens.feed.FeedFragment;
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment;
import com.renleria.tntclub.screens.stars.list.StarsFragment;
import com.renleria.tntclub.ui.TntToolbar;
import com.renleria.tntclub.utils.AdFoxUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import org.greenrobot.eventbus.EventBus;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Deprecated
@FragmentWithArgs
public class TabFragment extends BaseFragment implements TabView {

    /**
     * Both are filled by TabFragment__MemberInjector. analytics must be set before the first
     * getPresenter call, since the presenter captures it once.
     */
    AdFoxUtils adFoxUtils;
    Analytics analytics;

    /**
     * Set in onCreate from the menuItem and hasBackButton arguments. Every page index used below
     * indexes menu.getSubMenu().
     */
    Menu menu;
    Boolean showArrow;

    @BindView(R.id.toolbar) TntToolbar toolbar;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) SwipeableViewPager viewPager;
    @BindView(R.id.tabFragmentAppBar) AppBarLayout appBar;

    /**
     * Index of the page treated as selected: the menu's default position (0 when unset) after
     * onViewCreated, later replaced by notifySelectedFragment.
     */
    private int currentPosition = 0;

    private TabPresenter tabPresenter;
    private TabAdapter tabAdapter;

    public TabFragment() {
        super();
    }

    @Override
    public final void enterFullscreen() {
        super.enterFullscreen();
        toolbar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public final void exitFullscreen() {
        super.exitFullscreen();
        toolbar.setVisibility(View.VISIBLE);
        // Uses the same rule as onViewCreated: the tab strip stays hidden with fewer than two
        // pages, so a menu with one sub-item shows no tabs after leaving fullscreen.
        tabLayout.setVisibility(tabAdapter.getCount() < 2 ? View.GONE : View.VISIBLE);
    }

    public BaseFragment getCurrentFragment() {
        if(viewPager == null || tabAdapter == null)
            return null;
        // Null if the current page is not a BaseFragment or its position is not tracked.
        Fragment current = tabAdapter.getFragmentForPosition(viewPager.getCurrentItem());
        return current instanceof BaseFragment ? (BaseFragment) current : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menuItem and hasBackButton are filled by TabFragmentBuilder.injectArguments, and the
        // cast assumes the menu item is a Menu.
        menu = (Menu) menuItem;
        showArrow = hasBackButton;
        getPresenter().setMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the current page's swipe flag and reports that page to analytics each time
        // the screen resumes.
        setCanSwipe(viewPager.getCurrentItem());
        getPresenter().sendAnalytics(viewPager.getCurrentItem());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, a default position of 2 opens on the third tab on a fresh start, and null
        // opens on the first.
        currentPosition = menu.getDefaultPosition() == null ? 0 : menu.getDefaultPosition();
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        getActivity().setTitle(menu.getTitle());

        // showArrow is null when the builder never set hasBackButton, and that case gets the menu
        // icon.
        if(showArrow != null && showArrow) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener((view1) -> {
                getActivity().onBackPressed();
            });
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            // One shared listener instance posts a toolbar-menu event instead of navigating back.
            toolbar.setNavigationOnClickListener(MenuClickListener.INSTANCE);
        }

        tabLayout.setTabTextColors(
                getResources().getColor(R.color.tab_text_color),
                getResources().getColor(R.color.color_accent)
        );

        tabAdapter = new TabAdapter(getChildFragmentManager(), menu);

        // Created-page callbacks are wired only on a fresh start. After a restore, pages come back
        // through TabAdapter.restoreState, and the default-page notice and scroll setup are not
        // repeated.
        if(savedInstanceState == null) {
            tabAdapter.setListener(new PageCreatedListener(this));
        }

        viewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current one alive, so neighbours are created before
        // they are selected.
        viewPager.setOffscreenPageLimit(1);
        // PageSelectedCallback forwards the chosen index to onPageSelected, and the adapter lookup
        // lets the caller reach page fragments by index.
        viewPager.addOnPageChangeListener(new TabListenerCaller(
                new PageSelectedCallback(this),
                tabAdapter::getFragmentForPosition
        ));

        if (savedInstanceState == null) {
            // Selection and the ad check run only on a fresh start; after a restore the pager
            // keeps its saved page.
            viewPager.setCurrentItem(currentPosition);
            getPresenter().showAdFoxIfNeeded(currentPosition);
        }

        // Attached after the adapter is set, so the strip builds one tab per page from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        if (tabAdapter.getCount() < 2) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public TabPresenter getPresenter() {
        // Created lazily so onCreate can call it, and it reads analytics at that moment.
        if (tabPresenter == null) {
            tabPresenter = new TabPresenter(analytics);
        }
        return tabPresenter;
    }

    private void setCanSwipe(int currentPosition) {
        // Each sub-menu item carries its own swipe flag, and the position must be a valid index
        // into the sub-menu.
        this.viewPager.setCanSwipe(
                this.menu.getSubMenu()[currentPosition].isCanSwipe()
        );
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.fragment_tabs;
    }

    @Override
    public String getFragmentTag() {
        return "TabFragment";
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void showFullScreenAd() {
        adFoxUtils.showAdfoxFullscreen();
    }

    /**
     * Runs on every page selection. It tells a BaseFragment page it was selected, applies that
     * page's swipe flag, sends analytics and checks for an ad. It then re-expands the app bar so a
     * toolbar that scrolled away shows again. A page whose reference was dropped skips only the
     * first step.
     */
    public static void onPageSelected(TabFragment tabFragment, Integer position) {
        Fragment fragment = tabFragment.tabAdapter.getFragmentForPosition(position);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onSelectedAsTab();
        }
        tabFragment.setCanSwipe(position);
        tabFragment.getPresenter().sendAnalytics(position);
        tabFragment.getPresenter().showAdFoxIfNeeded(position);
        tabFragment.appBar.setExpanded(true);
    }

    public static void onFragmentCreated(TabFragment tabFragment, int position, Fragment f) {
        // Only the page at the default position gets the one-shot view-created listener. After
        // that the adapter listener is cleared, so later pages no longer reach this method.
        if(position == tabFragment.currentPosition) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).setOnViewCreatedListener(new SelectedPageViewCreatedListener(tabFragment, f));
            } else if (f instanceof BaseFragmentKt) {
                ((BaseFragmentKt) f).setOnViewCreatedListener(new SelectedPageKtViewCreatedListener(tabFragment, f));
            }
            tabFragment.tabAdapter.setListener(null);
        }

        // Only scrollable content lets the toolbar scroll away
        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) tabFragment.toolbar.getLayoutParams();
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) tabFragment.appBar.getLayoutParams();
        // Feed, stars and project-list pages let the toolbar scroll away and come back on any
        // upward scroll. Every other page pins the toolbar and removes the app bar behavior. Each
        // call overwrites what the previous call set.
        if (!(f instanceof FeedFragment ||
                f instanceof StarsFragment ||
                f instanceof ProjectsListFragment)) {
            toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
            appBarParams.setBehavior(null);
        } else {
            toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            appBarParams.setBehavior(new AppBarLayout.Behavior());
        }
        // Re-setting the app bar params makes the layout pick up the changed behavior.
        tabFragment.appBar.setLayoutParams(appBarParams);
    }

    // Notifies the initially selected tab once its view exists, then drops the one-shot listener
    public static void notifySelectedOnViewCreated(TabFragment tabFragment, Fragment f) {
        // Here newPosition equals currentPosition, so the same page gets onHide and then its
        // selection call.
        tabFragment.notifySelectedFragment(tabFragment.currentPosition);
        ((BaseFragment) f).setOnViewCreatedListener(null);
    }

    /**
     * Same as notifySelectedOnViewCreated, but for pages built on BaseFragmentKt, whose listener
     * is a no-argument function.
     */
    public static void notifySelectedOnViewCreatedKt(TabFragment tabFragment, Fragment f) {
        tabFragment.notifySelectedFragment(tabFragment.currentPosition);
        ((BaseFragmentKt) f).setOnViewCreatedListener(null);
    }

    /**
     * Hides the page at the old index, moves currentPosition, then shows the new page. A
     * BaseFragment page gets onSelectedAsTab and skips onShow. Other pages get onShow if they
     * implement FragmentTabLifecycle; otherwise a ComponentMap's FragmentTabLifecycleComponent
     * runs. A BaseFragment that is also a ComponentMap gets both onSelectedAsTab and the
     * component's onShow.
     */
    private void notifySelectedFragment(int newPosition) {
        Fragment oldFragment = tabAdapter.getFragmentForPosition(currentPosition);
        if(oldFragment instanceof FragmentTabLifecycle) {
            ((FragmentTabLifecycle) oldFragment).onHide();
        }
        currentPosition = newPosition;
        Fragment f = tabAdapter.getFragmentForPosition(currentPosition);
        boolean root = false;

        Fragment showRoot = tabAdapter.getFragmentForPosition(currentPosition);
        if (showRoot instanceof BaseFragment) {
            ((BaseFragment) showRoot).onSelectedAsTab();
            root = true;
        }
        if (!root && f instanceof FragmentTabLifecycle) {
            ((FragmentTabLifecycle) f).onShow();
        } else if(f instanceof ComponentMap) {
            FragmentTabLifecycleComponent component =
                    ((ComponentMap) f).get(FragmentTabLifecycleComponent.Key);
            if (component != null) {
                component.getOnShow().invoke();
            }
        }
    }

    /**
     * Holds no state, so a single instance is reused, and each click posts a new
     * OnToolbarMenuClickEvent on the default EventBus.
     */
    public static final /* synthetic */ class MenuClickListener implements View.OnClickListener {
        public static final /* synthetic */ MenuClickListener INSTANCE = new MenuClickListener();

        private /* synthetic */ MenuClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent());
        }
    }

    /**
     * first holds the TabFragment and second the page fragment, and onViewCreated forwards both to
     * notifySelectedOnViewCreated.
     */
    public static final /* synthetic */ class SelectedPageViewCreatedListener implements BaseFragment.OnViewCreatedListener, ListenerSet.Event {
        public final /* synthetic */ Object first;
        public final /* synthetic */ Object second;

        public /* synthetic */ SelectedPageViewCreatedListener(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        @Override // com.google.android.exoplayer2.util.ListenerSet.Event
        public final void invoke(Object obj) {
            ((AnalyticsListener) obj).onMediaMetadataChanged((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second);
        }

        @Override // com.renleria.tntclub.base.ui.BaseFragment.OnViewCreatedListener
        public final void onViewCreated() {
            TabFragment.notifySelectedOnViewCreated((TabFragment) this.first, (Fragment) this.second);
        }
    }

    /**
     * Bridges adapter page-creation callbacks to the static onFragmentCreated, and holds the
     * TabFragment strongly until the adapter listener is cleared.
     */
    public static final /* synthetic */ class PageCreatedListener implements TabAdapter.FragmentCreatedListener {
        public final /* synthetic */ TabFragment tabFragment;

        public /* synthetic */ PageCreatedListener(TabFragment tabFragment) {
            this.tabFragment = tabFragment;
        }

        @Override // com.renleria.tntclub.screens.tab_fragment.TabAdapter.FragmentCreatedListener
        public final void onFragmentCreated(int position, Fragment fragment) {
            TabFragment.onFragmentCreated(this.tabFragment, position, fragment);
        }
    }

    /**
     * Kotlin-function form of the view-created listener for BaseFragmentKt pages; it returns Unit
     * as the function type requires.
     */
    public static final /* synthetic */ class SelectedPageKtViewCreatedListener implements Function0 {
        public final /* synthetic */ TabFragment tabFragment;
        public final /* synthetic */ Fragment fragment;

        public /* synthetic */ SelectedPageKtViewCreatedListener(TabFragment tabFragment, Fragment fragment) {
            this.tabFragment = tabFragment;
            this.fragment = fragment;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            TabFragment.notifySelectedOnViewCreatedKt(this.tabFragment, this.fragment);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the selected index boxed as an Integer from TabListenerCaller and forwards it to
     * onPageSelected.
     */
    public static final /* synthetic */ class PageSelectedCallback implements Function1 {
        public final /* synthetic */ TabFragment tabFragment;

        public /* synthetic */ PageSelectedCallback(TabFragment tabFragment) {
            this.tabFragment = tabFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            TabFragment.onPageSelected(this.tabFragment, (Integer) obj);
            return Unit.INSTANCE;
        }
    }
}
