/*
 * Hosts the TV programme screen: a toolbar and a tab strip over a pager of day pages. After the
 * views are bound, onViewCreated makes the toolbar the activity's action bar and titles the
 * activity from the fragment's menu item. Tapping the navigation icon posts a menu-click event on
 * the default EventBus. The fragment then attaches a TvProgramTabAdapter through the child
 * fragment manager and links the tabs to the pager.
 */
package com.renleria.tntclub.screens.tv_program;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class TvProgramFragment extends BaseFragment {

    private TvProgramTabAdapter adapter;

    @Override
    protected final int getFragmentLayout() {
        return R.layout.tv_program_fragment;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public TvProgramFragment() {
    }

    @Override
    public final void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The title comes from the menu item supplied as a fragment argument.
        getActivity().setTitle(getMenuItem().getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        toolbar.setNavigationOnClickListener(v ->
                EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent()));

        // The child fragment manager is used because the day pages are nested inside this
        // fragment.
        adapter = new TvProgramTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tabs use tab_text_color and the selected tab uses color_accent.
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_color), getResources().getColor(R.color.color_accent));
    }

    @Override
    public FragmentPresenter getPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public String getFragmentTag() {
        return "TvProgramFragment";
    }
}
