/*
 * Lists the channel's live broadcasts from LiveStreamRepository. onViewCreated sets up the toolbar
 * and the list and then calls load. load fetches the list response on the io scheduler and shows
 * the loading view while subscribed. It gives the response to the adapter, or shows the error view
 * on failure. Reload from the error view hides that view and loads again. A picked broadcast
 * reaches this fragment as an EventBus event and opens in its detail screen.
 */
package com.renleria.tntclub.screens.live_stream.list;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.live_stream.LiveStreamRepository;
import com.renleria.tntclub.screens.live_stream.LiveStreamEvents;
import com.renleria.tntclub.screens.live_stream.LiveStreamNavigator;
import com.renleria.tntclub.screens.live_stream.list.adapter.LiveStreamListAdapter;
import com.renleria.tntclub.screens.main_screen.MainScreenEvents;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import toothpick.Toothpick;

/**
 * The channel's live broadcasts: the one on air or coming next, then the past ones. A broadcast
 * opens in its detail screen.
 */
@FragmentWithArgs
public class LiveStreamListFragment extends BaseFragment {

    /**
     * One adapter per fragment instance, kept across view recreation; each successful load hands
     * it the new response.
     */
    private final LiveStreamListAdapter adapter = new LiveStreamListAdapter();

    @Override
    protected int getFragmentLayout() {
        return R.layout.live_stream_list_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "LiveStreamListFragment";
    }

    @Override
    public FragmentPresenter getPresenter() {
        // No presenter: the fragment loads from the repository itself.
        return null;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected String getAnalyticScreenName() {
        return "live_streams";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        // The title comes from the menu item when the fragment has one; otherwise the activity
        // keeps its current title.
        if (getMenuItem() != null) activity.setTitle(getMenuItem().getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        // The navigation icon does not act itself: it posts OnToolbarMenuClickEvent on the default
        // EventBus.
        toolbar.setNavigationOnClickListener(v -> EventBus.getDefault().post(new MainScreenEvents.OnToolbarMenuClickEvent()));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // onViewCreated runs each time the view is created, so the list is fetched again whenever
        // the view is rebuilt.
        load();
    }

    @Override
    protected void onErrorViewReloadClick() {
        // The error view is hidden before the new load, so the loading view shows on its own.
        hideErrorView();
        load();
    }

    private void load() {
        // The subscription is added to clickListeners and also ends on DESTROY_VIEW, so a response
        // that arrives after the view is gone is not delivered.
        clickListeners.add(Toothpick.openScope("ApplicationScope").getInstance(LiveStreamRepository.class)
                .getListResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe(d -> showLoading())
                .subscribe(response -> {
                    // The loading view is hidden before the adapter gets the response.
                    hideLoading();
                    adapter.setLiveStreamResponse(response);
                }, e -> {
                    Timber.e(e);
                    // The error is logged and shown in the error view, whose reload calls load
                    // again.
                    showError(e);
                }));
    }

    /**
     * Runs for each OnVideoClickEvent the fragment receives from EventBus and opens that
     * broadcast's detail screen.
     */
    @Subscribe
    public void onLiveStreamVideoClick(LiveStreamEvents.OnVideoClickEvent event) {
        LiveStreamNavigator.openLiveStreamDetailActivity(this, event.getVideo());
    }
}
