/*
 * Base screen for one voting: it shows a PromoVotingResponse subtype in a swipe-to-refresh
 * RecyclerView, and a subclass supplies the adapter. onCreate reads the SubMenu that names the
 * voting. onViewCreated wires the list, its spacing and scroll listeners, then starts the first
 * load; every later reload (pull, retry, login) passes true. The presenter is built lazily and
 * calls back showVoting, showError and the loading methods, which use full-screen views only while
 * the adapter is empty. Vote clicks arrive as event-bus events, are confirmed in a dialog, and are
 * then sent to the presenter with the sub menu's cache time.
 */
package com.renleria.tntclub.screens.promo_voting;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.models.SubMenu;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.promo_voting.adapter.PromoVotingAdapter;
import com.renleria.tntclub.screens.promo_voting.adapter.view_holder.AnimatablePromoVotingOption;
import com.renleria.tntclub.screens.tab_fragment.TabFragment;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.custom_dialog.CustomDialog;
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader;
import com.renleria.tntclub.utils.AnalyticsUtils;
import com.renleria.tntclub.utils.DialogUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import org.greenrobot.eventbus.Subscribe;

import toothpick.Scope;
import toothpick.Toothpick;

@FragmentWithArgs
public abstract class PromoVotingFragment<T extends PromoVotingResponse> extends BaseFragment implements PromoVotingView<T> {

    @BindView(R.id.root_view) FrameLayout rootView;

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @BindColor(R.color.color_accent) int accentColor;

    private LinearLayoutManager manager;

    private PromoVotingAdapter<T> votingAdapter;
    /**
     * Set in onCreate from the menu item, which must be a SubMenu; it supplies the voting name,
     * cache time and analytics name used below.
     */
    protected SubMenu subMenu;

    /**
     * Read only through getPresenter, since it stays null until that first call.
     */
    private PromoVotingPresenter<T> presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subMenu = (SubMenu) getMenuItem();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(accentColor);
        swipeRefreshLayout.setOnRefreshListener(() -> loadVoting(true));

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        votingAdapter = getVotingAdapter();
        recyclerView.setAdapter(votingAdapter);
        // With no item animator, changes from setVotingResponse and notifyDataSetChanged redraw
        // rows in place without animation.
        recyclerView.setItemAnimator(null);
        // Draws the row at adapter position 1 and any banner view 5 pixels higher; translation
        // moves only where the view is drawn, not the space it takes, so it overlaps the row
        // above.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 1) {
                    view.setTranslationY(-5);
                }
                if (view.getId() == R.id.voting_banner_view) {
                    view.setTranslationY(-5);
                }
            }
        });

        // size is 16 dp in pixels. Rows from position 2 on get size on both sides and size / 2
        // above and below, but position 2 gets a full size on top. A banner gets no side insets,
        // and only size / 2 below when it sits at position 2. Positions 0 and 1 get no offsets.
        // Example: position 3 gets left = right = size and top = bottom = size / 2, while position
        // 2 gets top = size and bottom = size / 2.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            int size = ViewUtils.dpToPx(16);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 1) {
                    view.setTranslationY(-5);
                }
                if (view.getId() == R.id.voting_banner_view) {
                    if (pos == 2) {
                        outRect.bottom = size / 2;
                    }
                    view.setTranslationY(-5);
                    // Returning here keeps a banner free of the list-row insets below.
                    return;
                }
                if (pos >= 2) {
                    outRect.left = size;
                    outRect.right = size;
                    outRect.bottom = outRect.top = size / 2;
                }
                if (pos == 2) {
                    outRect.top = size;
                }
            }
        });

        // Every scroll sends the first and last visible positions and the adapter's banner
        // position to loadPixel. onResume and onSelectedAsTab send the same three values, so the
        // presenter gets them whenever the visible range may have changed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (manager != null && votingAdapter != null && getPresenter() != null) {
                    getPresenter().loadPixel(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), votingAdapter.getBannerPosition());
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(this, votingAdapter, votingAdapter));

        // The first load passes false; every user-triggered reload in this class passes true.
        loadVoting(false);
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }

    protected abstract PromoVotingAdapter<T> getVotingAdapter();

    @Override
    protected int getFragmentLayout() {
        return R.layout.voting_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (manager != null && votingAdapter != null && getPresenter() != null) {
            getPresenter().loadPixel(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), votingAdapter.getBannerPosition());
        }
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected void hideErrorView() {
        super.hideErrorView();
        // Re-enables pull-to-refresh, which showError turns off while the full-screen error view
        // is up.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    protected void handleLogin() {
        loadVoting(true);
    }

    /**
     * Asks the presenter for the voting named by the sub menu, passing doReload through unchanged.
     */
    protected void loadVoting(boolean doReload) {
        getPresenter().loadVoting(subMenu.getVotingName(), doReload);
    }

    @Override
    protected void onErrorViewReloadClick() {
        loadVoting(true);
    }

    @Override
    public PromoVotingPresenter getPresenter() {
        // The presenter is built once, on the first call, and injected from the scope named
        // ApplicationScope. getResponseType runs just before construction, and the presenter is
        // built with PromoVotingResponse.class whatever T is.
        if (presenter == null) {
            getResponseType();
            presenter = new PromoVotingPresenter(PromoVotingResponse.class);
            Scope scope = Toothpick.openScope("ApplicationScope");
            Toothpick.inject(presenter, scope);
        }
        return presenter;
    }

    protected abstract void getResponseType();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row after a configuration change; this relies on onViewCreated having
        // already set votingAdapter.
        votingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoAuthorizationAlert() {
        DialogUtils.showNoAuthorizationDialog(getContext());
    }

    @Override
    public void showErrorAlert(Throwable throwable, ErrorAlert.OnUpdateClickListener positiveButtonClickListener) {
        DialogUtils.showNetworkAlert(getContext(), throwable, positiveButtonClickListener);
    }

    @Override
    public void showError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        // With nothing listed, the full-screen error view replaces the list and pull-to-refresh
        // stays disabled until hideErrorView. With content already shown, a snackbar reports the
        // error and its action reloads, leaving the list in place.
        if (votingAdapter.getItemCount() == 0) {
            super.showError(throwable);
            swipeRefreshLayout.setEnabled(false);
        } else {
            DialogUtils.showErrorSnackBar(throwable, rootView, v -> loadVoting(true));
        }
    }

    @Override
    public void showVoting(T item) {
        // New data is set before the spinner, loading view and error view are cleared;
        // hideErrorView also re-enables pull-to-refresh after an earlier full-screen error.
        votingAdapter.setVotingResponse(item);

        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
        hideErrorView();
    }

    @Override
    public void showAreYouSureDialog(PromoVotingOption votingOption) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle(R.string.voting);
        customDialog.setMessage(R.string.voting_you_sure);
        // Only the positive button sends the vote, with the sub menu's cache time; the No button
        // has no listener, so no vote is sent from it.
        customDialog.setPositiveButton(getString(R.string.yes), v -> {
            getPresenter().doVoting(votingOption, subMenu.getCacheTime());
        });
        customDialog.setNegativeButton(getString(R.string.no), null);
        customDialog.show();
    }

    @Override
    public void showEndAlert() {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle(R.string.voting);
        customDialog.setMessage(R.string.voting_you_vote_counted);
        customDialog.setPositiveButton(getString(R.string.ok), null);
        customDialog.show();
    }

    @Override
    public void showLoading() {
        // The full-screen loader appears only while the list is empty, so a refresh keeps the
        // current options on screen.
        if (votingAdapter.getItemCount() == 0) {
            super.showLoading();
        }
    }

    @Override
    public void showLoadingForButtons() {
        // Walks the visible positions with both ends included; for example, first 2 and last 5
        // give 2, 3, 4 and 5. Each visible holder that is an AnimatablePromoVotingOption gets
        // setAnimateLoading, and then the adapter's showLoading runs.
        int firstChild = manager.findFirstVisibleItemPosition();
        int lastChild = manager.findLastVisibleItemPosition();
        for (int i = firstChild; i < lastChild + 1; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(manager.findViewByPosition(i));
            if (viewHolder instanceof AnimatablePromoVotingOption) {
                ((AnimatablePromoVotingOption) viewHolder).setAnimateLoading();
            }
        }
        votingAdapter.showLoading();
    }

    @Override
    public void hideLoadingForButtons() {
        // Same walk over the visible rows as showLoadingForButtons, calling setAnimateLoading on
        // each animatable holder before the adapter's hideLoading.
        int firstChild = manager.findFirstVisibleItemPosition();
        int lastChild = manager.findLastVisibleItemPosition();
        for (int i = firstChild; i < lastChild + 1; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(manager.findViewByPosition(i));
            if (viewHolder instanceof AnimatablePromoVotingOption) {
                ((AnimatablePromoVotingOption) viewHolder).setAnimateLoading();
            }
        }
        votingAdapter.hideLoading();
    }

    @Subscribe
    public void onVotingClickEvent(PromoVotingEvents.OnPromoVotingClickEvent event) {
        // Every subscriber receives the event, so only the fragment on screen acts. That means one
        // with no parent, a parent that is not a TabFragment, or a TabFragment whose current
        // fragment is this one, and it must also be visible. It then logs the "voting" analytics
        // event and hands the option to the presenter.
        boolean isCurrentFragment = getParentFragment() == null || !(getParentFragment() instanceof TabFragment) || (((TabFragment) getParentFragment())).getCurrentFragment() == this;
        if (isCurrentFragment && isVisible()) {
            AnalyticsUtils.sendEvent(subMenu.getAnalyticsName(), "voting");
            getPresenter().onVoteButtonClick(event.getVotingOption());
        }
    }

    @Override
    public void onSelectedAsTab() {
        super.onSelectedAsTab();
        if (manager != null && votingAdapter != null && getPresenter() != null) {
            getPresenter().loadPixel(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), votingAdapter.getBannerPosition());
        }
    }
}
