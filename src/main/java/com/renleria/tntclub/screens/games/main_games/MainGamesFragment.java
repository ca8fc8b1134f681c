/*
 * Shows the main games page as a vertical list. On view creation it sets up the list and asks the
 * presenter for collections, and the presenter answers through showMainGames, showLoading or
 * showError. The base fragment's loading and error screens appear only while the list is empty, so
 * a reload or a failure over data already shown leaves the list in place. Scroll events go to the
 * adapter to move the header image, and an OpenGamesCollectionEvent received here opens that
 * collection.
 */
package com.renleria.tntclub.screens.games.main_games;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.screens.games.GamesEvents;
import com.renleria.tntclub.screens.games.GamesNavigator;
import com.renleria.tntclub.screens.games.main_games.adapter.MainGamesAdapter;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

public class MainGamesFragment extends BaseFragment implements MainGamesView {

    @Inject
    MainGamesPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MainGamesAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be set up before asking the presenter, because the presenter may answer at
        // once with kept collections, and showMainGames writes into the adapter.
        initRecycler();
        getPresenter().getMainGames();
    }

    private void initRecycler() {
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new MainGamesAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // With no item animator, the range rebind in onConfigurationChanged redraws rows in place
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter != null) {
                    adapter.onScrolled();
                }
            }
        });
    }

    @Override
    public void showMainGames(List<Collection> collections) {
        // Once the adapter holds data its count is above zero, so later showLoading and showError
        // calls from the presenter no longer cover the list.
        adapter.setCollections(collections);
        hideLoading();
        hideErrorView();
    }

    @Subscribe
    public void onOpenGamesCollectionEvent(GamesEvents.OpenGamesCollectionEvent event) {
        GamesNavigator.openGamesCollection(event.getCollection(), this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row, the header included since the range starts at 0, so each collection
        // row reads the new orientation again and shows two or four cards.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_main_games;
    }

    @Override
    public String getFragmentTag() {
        return "MainGamesFragment";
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
    public MainGamesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // The adapter counts 0 only when it has no collections, because the header row exists only
        // alongside data.
        if (adapter.getItemCount() == 0) {
            super.showLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (adapter.getItemCount() == 0) {
            super.showError(e);
        }
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }

    @Override
    protected void onErrorViewReloadClick() {
        // After a failed first load the presenter's list is still empty, so this call starts a new
        // request.
        getPresenter().getMainGames();
    }
}
