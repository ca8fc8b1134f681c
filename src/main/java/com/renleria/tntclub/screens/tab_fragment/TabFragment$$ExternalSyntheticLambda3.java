package com.renleria.tntclub.screens.tab_fragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback used as the view-created listener of BaseFragmentKt pages; returns Unit as
 * Function0 requires.
 */
public final /* synthetic */ class TabFragment$$ExternalSyntheticLambda3 implements Function0 {
    public final /* synthetic */ TabFragment tabFragment;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ TabFragment$$ExternalSyntheticLambda3(TabFragment tabFragment, Fragment fragment) {
        this.tabFragment = tabFragment;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TabFragment.notifySelectedOnViewCreatedKt(this.tabFragment, this.fragment);
        return Unit.INSTANCE;
    }
}
