package com.renleria.tntclub.screens.tab_fragment;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Holds the tab fragment and the newly created page, and forwards both to
 * notifySelectedOnViewCreated once the page's view exists.
 */
public final /* synthetic */ class TabFragment$$ExternalSyntheticLambda1 implements BaseFragment.OnViewCreatedListener, ListenerSet.Event {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ TabFragment$$ExternalSyntheticLambda1(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaMetadataChanged((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second);
    }

    @Override // com.renleria.tntclub.base.ui.BaseFragment.OnViewCreatedListener
    public final void onViewCreated() {
        // first must be a TabFragment and second a BaseFragment, or the casts fail.
        TabFragment.notifySelectedOnViewCreated((TabFragment) this.first, (Fragment) this.second);
    }
}
