/*
 * Builds one fragment per sub-menu entry of a Menu and tracks live pages by position through weak
 * references. getItem creates and records a page and tells an optional listener about it.
 * destroyItem forgets the page, and restoreState re-links pages the FragmentManager brings back
 * after a state restore. getFragmentForPosition is the lookup other classes use to reach the page
 * at an index.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.screens.MenuItemToBaseFragmentMapper;
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt;

import java.lang.ref.WeakReference;

public final class TabAdapter extends FragmentStatePagerAdapter {

    private FragmentCreatedListener listener;

    private Menu menu;
    private FragmentManager fragmentManager;
    /**
     * Weak values keep this map from holding pages alive, so an entry can read as null once its
     * fragment is collected.
     */
    private SparseArray<WeakReference<Fragment>> baseFragments;

    public TabAdapter(FragmentManager fm, Menu menu) {
        super(fm);
        this.menu = menu;
        this.baseFragments = new SparseArray<>();
        this.fragmentManager = fm;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Drops the entry, so a lookup for this index returns null until getItem or restoreState
        // fills it again.
        baseFragments.remove(position);
    }

    public final Fragment getFragmentForPosition(int position) {
        WeakReference<Fragment> result = baseFragments.get(position);
        return result == null ? null : result.get();
    }

    @Override
    public final Fragment getItem(final int position) {
        // The Kotlin mapper is tried first, and the BaseFragment mapper is the fallback when it
        // returns null.
        Fragment fragment = new MenuItemToFragmentMapperKt().getFragmentFromMenuItem(this.menu.getSubMenu()[position]);
        if (fragment == null) {
            fragment = MenuItemToBaseFragmentMapper.getBaseFragmentFromMenuItem(this.menu.getSubMenu()[position]);
        }
        baseFragments.put(position, new WeakReference<>(fragment));
        if (listener != null) {
            // A listener that throws is ignored, so page creation still returns a fragment.
            try {
                listener.onFragmentCreated(position, fragment);
            } catch (Exception ignore) {
            }
        }
        return fragment;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            // Saved fragments are stored under keys of the form "f<position>"
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    int position = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    // Only BaseFragment pages are re-linked here, so after a restore other page
                    // types stay unreachable through getFragmentForPosition until getItem
                    // recreates them.
                    if (f != null && f instanceof BaseFragment) {
                        baseFragments.put(position, new WeakReference<>(((BaseFragment) f)));
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null sub-menu counts as zero pages.
        return menu.getSubMenu() == null ? 0 : menu.getSubMenu().length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = menu.getSubMenu()[position].getTitle();
        return title == null ? "" : title;
    }

    public final void setListener(FragmentCreatedListener listener) {
        this.listener = listener;
    }

    interface FragmentCreatedListener {
        void onFragmentCreated(int position, Fragment fragment);
    }
}
