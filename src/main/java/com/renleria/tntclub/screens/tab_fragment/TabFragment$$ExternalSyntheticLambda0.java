package com.renleria.tntclub.screens.tab_fragment;

import android.view.View;

import com.renleria.tntclub.screens.main_screen.MainScreenEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Menu icon click handler; posts a toolbar-menu event on the default EventBus. It holds no state,
 * so one shared instance serves.
 */
public final /* synthetic */ class TabFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public static final /* synthetic */ TabFragment$$ExternalSyntheticLambda0 INSTANCE = new TabFragment$$ExternalSyntheticLambda0();

    private /* synthetic */ TabFragment$$ExternalSyntheticLambda0() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent());
    }
}
