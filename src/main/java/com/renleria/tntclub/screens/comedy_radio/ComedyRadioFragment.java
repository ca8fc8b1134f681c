/*
 * Tab fragment that hosts the comedy radio widget and ties the shared radio presenter's polling to
 * its own lifecycle. Polling starts on resume and when the fragment is selected as a tab, and it
 * is stopped on stop. The bound view is registered on the default EventBus only between start and
 * stop, so it receives song and play-state posts only in that window.
 */
package com.renleria.tntclub.screens.comedy_radio;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.ui.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class ComedyRadioFragment extends BaseFragment {

    @BindView(R.id.comedy_radio_view)
    ComedyRadioUiView comedyRadioView;
    /**
     * Set by the member injector from the scope, not by the layout binding.
     */
    ComedyRadioPresenter presenter;

    @Override
    public final void onResume() {
        super.onResume();
        presenter.loadTrackInfo();
        presenter.startUpdating();
    }

    @Override
    public final void onSelectedAsTab() {
        super.onSelectedAsTab();
        // loadTrackInfo gives an immediate update, because the polling interval first emits after
        // seven seconds; startUpdating returns early when polling is already live, so repeated
        // calls do not stack.
        presenter.loadTrackInfo();
        presenter.startUpdating();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The null check guards against the view not being bound.
        if (comedyRadioView != null) {
            EventBus.getDefault().register(comedyRadioView);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering before stopUpdating matters: stopUpdating keeps polling alive while any
        // SetSongInfoEvent subscriber is still registered.
        if (comedyRadioView != null) {
            EventBus.getDefault().unregister(comedyRadioView);
        }
        presenter.stopUpdating();
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.comedy_radio_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "ComedyRadioFragment";
    }

    /** The radio's presenter is a shared singleton, not a FragmentPresenter. */
    @Override
    public FragmentPresenter getPresenter() {
        return null;
    }
}
