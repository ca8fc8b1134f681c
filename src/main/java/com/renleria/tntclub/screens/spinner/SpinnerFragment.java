/*
 * Builds a tab screen whose sub-menu items are chosen from a toolbar drop-down, keeping only the
 * chosen item's screen in a child container. onCreate takes the menu from the fragment's menuItem
 * argument and hands it to the presenter. onViewCreated sets up the toolbar and the drop-down,
 * whose selection listener calls showItem. showItem builds the item's fragment through two
 * mappers, swaps it into main_frame under a position-based tag, and asks the presenter for the ad
 * check and analytics.
 */
package com.renleria.tntclub.screens.spinner;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.SubMenu;
import com.renleria.tntclub.screens.MenuItemToBaseFragmentMapper;
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.renleria.tntclub.ui.TntToolbar;
import com.renleria.tntclub.utils.AdFoxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab screen for devices with little memory: the sub-menu items are picked from a drop-down in
 * the toolbar, and only the chosen item's screen exists, below it.
 */
@FragmentWithArgs
public class SpinnerFragment extends BaseFragment implements SpinnerView {

    /**
     * These three fields have no initialiser here and must be set before onCreate, which calls
     * presenter at once.
     */
    SpinnerPresenter presenter;
    MenuItemToFragmentMapperKt menuItemToFragmentMapperKt;
    AdFoxUtils adFoxUtils;

    private Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // menuItem is filled from the arguments by SpinnerFragmentBuilder.injectArguments.
        menu = (Menu) menuItem;
        // The menu reaches the presenter in onCreate, before onViewCreated installs the listener
        // whose showItem calls showAdFoxIfNeeded and sendAnalytics.
        presenter.setMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar becomes the activity's action bar with its title hidden. This relies on the
        // host being a BaseActivity.
        TntToolbar toolbar = view.findViewById(R.id.toolbar);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // hasBackButton is a nullable Boolean, and null counts as false. Only true gives a back
        // arrow that runs the activity's back handling. Otherwise a menu icon posts
        // OnToolbarMenuClickEvent on the default EventBus.
        if (hasBackButton != null && hasBackButton) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            toolbar.setNavigationOnClickListener(v -> EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent()));
        }

        // Titles keep the sub-menu order, so a spinner position is also an index into
        // getSubMenu(). A null title becomes an empty string so each item still has a row, and a
        // null sub-menu leaves the list empty.
        List<String> titles = new ArrayList<>();
        if (menu.getSubMenu() != null) {
            for (SubMenu item : menu.getSubMenu()) {
                titles.add(item.getTitle() == null ? "" : item.getTitle());
            }
        }
        // The spinner's context carries the toolbar's dark theme, so the titles show light on it.
        Spinner spinner = view.findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // On restore the spinner keeps its saved selection, so the default position is not forced.
        int defaultPosition = menu.getDefaultPosition() == null ? 0 : menu.getDefaultPosition();
        // The default applies only on a fresh start and only when in range. With 3 titles, a
        // default of 3 or more is ignored and the spinner stays on position 0.
        if (savedInstanceState == null && defaultPosition < titles.size()) {
            spinner.setSelection(defaultPosition);
        }
        // The listener is set after setSelection, yet Spinner reports its selection when laid out,
        // so onItemSelected still fires for the initial item and shows its screen.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                showItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Puts the screen of the sub-menu item at position below the toolbar, unless it is already
     * there (as after a restore).
     */
    private void showItem(int position) {
        // The tag carries the position ("SpinnerItem2" for the third item). A fragment already
        // restored by the child FragmentManager, or already shown for this position, is found and
        // kept rather than rebuilt.
        String tag = "SpinnerItem" + position;
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            SubMenu item = menu.getSubMenu()[position];
            // The Kotlin mapper is tried first; MenuItemToBaseFragmentMapper is the fallback when
            // it returns null.
            Fragment fragment = menuItemToFragmentMapperKt.getFragmentFromMenuItem(item);
            if (fragment == null) {
                fragment = MenuItemToBaseFragmentMapper.getBaseFragmentFromMenuItem(item);
            }
            // replace drops whichever item screen was in main_frame, so one item screen lives at a
            // time. The ad check runs only when a new screen is put in, while analytics goes out
            // on every selection.
            getChildFragmentManager().beginTransaction().replace(R.id.main_frame, fragment, tag).commit();
            presenter.showAdFoxIfNeeded(position);
        }
        presenter.sendAnalytics(position);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_spinner;
    }

    @Override
    public String getFragmentTag() {
        return "SpinnerFragment";
    }

    @Override
    public SpinnerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showFullScreenAd() {
        // Reached through SpinnerView; shows the full-screen ad through adFoxUtils.
        adFoxUtils.showAdfoxFullscreen();
    }
}
