package com.renleria.tntclub.screens.tab_fragment;

import androidx.fragment.app.Fragment;

/**
 * Adapter creation listener that routes every new page to TabFragment.onFragmentCreated for this
 * fragment.
 */
public final /* synthetic */ class TabFragment$$ExternalSyntheticLambda2 implements TabAdapter.FragmentCreatedListener {
    public final /* synthetic */ TabFragment tabFragment;

    public /* synthetic */ TabFragment$$ExternalSyntheticLambda2(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override // com.renleria.tntclub.screens.tab_fragment.TabAdapter.FragmentCreatedListener
    public final void onFragmentCreated(int position, Fragment fragment) {
        TabFragment.onFragmentCreated(this.tabFragment, position, fragment);
    }
}
