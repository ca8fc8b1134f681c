/*
 * Shows a collection's games in a paged grid. onCreate hands the collectionId argument to the
 * presenter. onViewCreated builds the adapter, grid, scroll listener and spacing, sets the span
 * count, and then asks the presenter for games. Scrolling near the end calls loadGames for the
 * next page, and the presenter answers through showGames, showLoading and showError. The loading
 * and error views appear only while the grid is empty, so a pending or failed next-page request
 * leaves the loaded games on screen.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.ui.LoadMoreScrollListener;
import com.renleria.tntclub.utils.ViewUtils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;

@FragmentWithArgs
public class GamesCatalogFragment extends BaseFragment implements GamesCatalogView {

    private static final int PHONE_PORTRAIT_ITEMS_COUNT = 2;
    private static final int PHONE_LANDSCAPE_ITEMS_COUNT = 4;
    private static final int TABLET_PORTRAIT_ITEMS_COUNT = 4;
    private static final int TABLET_LANDSCAPE_ITEMS_COUNT = 6;

    RecyclerView recyclerView;

    GamesCatalogPresenter presenter;

    @Arg
    long collectionId;

    private GamesCatalogAdapter adapter;
    private GridLayoutManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // collectionId is set before any load is started, because the presenter's request uses it.
        getPresenter().setCollectionId(collectionId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
        // Replaces the placeholder span count that initRecycler gives the GridLayoutManager. It
        // must run after initRecycler, which creates the manager.
        setSpans();
        getPresenter().getGames();
    }

    private void initRecycler() {
        adapter = new GamesCatalogAdapter();
        recyclerView.setAdapter(adapter);

        manager = new GridLayoutManager(getContext(), PHONE_LANDSCAPE_ITEMS_COUNT);
        recyclerView.setLayoutManager(manager);

        recyclerView.addOnScrollListener(new LoadMoreScrollListener(manager) {
            @Override
            public int getItemCount() {
                return adapter.getItemCount();
            }

            @Override
            public void loadMore() {
                getPresenter().loadGames();
            }
        });

        // Adds 8dp on every side of each card, so neighbouring cards sit 16dp apart and edge cards
        // sit 8dp from the list border.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int size = ViewUtils.dpToPx(8);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = size;
                outRect.right = size;
                outRect.bottom = size;
                outRect.left = size;
            }
        });
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_games_catalog;
    }

    @Override
    public String getFragmentTag() {
        return "GamesCatalogFragment";
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    /**
     * Chooses the column count by device and orientation: phone portrait 2, phone landscape 4,
     * tablet portrait 4 and tablet landscape 6.
     */
    private int getSpansCount() {
        return ViewUtils.isTablet() ? (ViewUtils.isLandscape()
                ? TABLET_LANDSCAPE_ITEMS_COUNT : TABLET_PORTRAIT_ITEMS_COUNT)
                : (ViewUtils.isLandscape()
                ? PHONE_LANDSCAPE_ITEMS_COUNT : PHONE_PORTRAIT_ITEMS_COUNT);
    }

    private void setSpans() {
        manager.setSpanCount(getSpansCount());
    }

    @Override
    public void showGames(List<Game> games) {
        adapter.setGames(games);
        hideErrorView();
        hideLoading();
    }

    @Override
    public void showLoading() {
        // When rows are already shown, a next-page load keeps the list visible instead of
        // switching to the loading view.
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
    protected void onErrorViewReloadClick() {
        // getGames reloads when the presenter holds no games and otherwise delivers the held list
        // again.
        getPresenter().getGames();
    }

    @Override
    public GamesCatalogPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the column count on a configuration change, because orientation decides it.
        setSpans();
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }
}
