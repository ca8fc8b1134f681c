package com.renleria.tntclub.screens.tab_fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Page-change callback; the argument must be an Integer position.
 */
public final /* synthetic */ class TabFragment$$ExternalSyntheticLambda5 implements Function1 {
    public final /* synthetic */ TabFragment tabFragment;

    public /* synthetic */ TabFragment$$ExternalSyntheticLambda5(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TabFragment.onPageSelected(this.tabFragment, (Integer) obj);
        return Unit.INSTANCE;
    }
}
