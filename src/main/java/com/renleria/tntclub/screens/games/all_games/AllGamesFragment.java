/*
 * Shows every game in a grid whose first cell spans a full row, and loads later pages as the list
 * scrolls. Scrolling, genre selection and reload clicks go to the injected presenter, which
 * answers through showGames, showGenres and showError. The column count depends on device type and
 * orientation and is recomputed on each configuration change. The adapter is the state that both
 * the scroll listener and error handling read.
 */
package com.renleria.tntclub.screens.games.all_games;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.domain.games.models.Genre;
import com.renleria.tntclub.screens.games.GamesEvents;
import com.renleria.tntclub.screens.games.all_games.adapter.AllGamesAdapter;
import com.renleria.tntclub.ui.LoadMoreScrollListener;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

public class AllGamesFragment extends BaseFragment implements AllGamesView {

    /**
     * Columns per row; the first item ignores these and always fills its row.
     */
    private static final int PHONE_PORTRAIT_ITEMS_COUNT = 2;
    private static final int PHONE_LANDSCAPE_ITEMS_COUNT = 4;
    private static final int TABLET_PORTRAIT_ITEMS_COUNT = 4;
    private static final int TABLET_LANDSCAPE_ITEMS_COUNT = 6;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    AllGamesPresenter presenter;

    private AllGamesAdapter adapter;
    private GridLayoutManager manager;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_all_games;
    }

    @Override
    public String getFragmentTag() {
        return "AllGamesFragment";
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initRecycler must run before setSpans, because setSpans writes to the manager created
        // there; the presenter calls come last so their results land in a ready adapter.
        initRecycler();
        setSpans();

        getPresenter().getGenres();
        getPresenter().getAllGames();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setSpans();
    }

    private void initRecycler() {
        adapter = new AllGamesAdapter();
        recyclerView.setAdapter(adapter);

        // This span count is only a starting value; setSpans replaces it right after.
        manager = new GridLayoutManager(getContext(), PHONE_LANDSCAPE_ITEMS_COUNT);
        recyclerView.setLayoutManager(manager);

        // The listener checks the adapter's item count and asks for the next page without a forced
        // reset, so the presenter ignores it while a request runs or after the last page.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(manager) {
            @Override
            public int getItemCount() {
                return adapter.getItemCount();
            }

            @Override
            public void loadMore() {
                getPresenter().loadAllGames(false);
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int size = ViewUtils.dpToPx(8);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 8 dp on each side, so neighbouring cells end up 16 dp apart.
                outRect.top = size;
                outRect.right = size;
                outRect.bottom = size;
                outRect.left = size;
            }
        });

    }

    private int getSpansCount() {
        if (ViewUtils.isTablet()) {
            // Example: a tablet in landscape gets 6 columns, and a phone in portrait gets 2.
            return ViewUtils.isLandscape() ? TABLET_LANDSCAPE_ITEMS_COUNT : TABLET_PORTRAIT_ITEMS_COUNT;
        } else {
            return ViewUtils.isLandscape() ? PHONE_LANDSCAPE_ITEMS_COUNT : PHONE_PORTRAIT_ITEMS_COUNT;
        }
    }

    private void setSpans() {
        final int spanCount = getSpansCount();
        manager.setSpanCount(spanCount);
        // The new lookup captures the span count, so position 0 spans the whole row, e.g. 4 cells
        // on a landscape phone, while every other item takes one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void showGames(List<Game> games) {
        adapter.setGames(games);
        hideErrorView();
    }

    @Override
    public void showGenres(List<Genre> genres, long activeGenre) {
        adapter.setGenres(genres, activeGenre);
    }

    @Subscribe
    public void onGenreSelectedEvent(GamesEvents.OnGenreSelectEvent onGenreSelectEvent) {
        // The presenter reloads only when the chosen genre differs from the current one.
        getPresenter().setGenreId(onGenreSelectEvent.getGenre().getId());
    }

    @Override
    public void showError(Throwable throwable) {
        // With two or more items already shown, a failed request leaves the list on screen instead
        // of replacing it with the error view.
        if (adapter.getItemCount() < 2) {
            super.showError(throwable);
        }
    }

    @Override
    protected void onErrorViewReloadClick() {
        getPresenter().getGenres();
        getPresenter().getAllGames();
    }

    @Override
    public AllGamesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }
}
