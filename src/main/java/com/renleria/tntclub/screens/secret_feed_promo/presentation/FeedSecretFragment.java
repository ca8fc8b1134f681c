/*
 * Shows a scrolling feed of posts in a RecyclerView backed by FeedAdapter, driven by a lazily
 * created FeedSecretPresenter that loads data and calls back through the SecretFeedView methods
 * here. onViewCreated wires the layout manager, image preloader and a scroll listener; the
 * listener moves the go-up button, asks for the next page and reports pixels and ad views, and
 * then the first load starts. EventBus subscriber methods turn feed clicks into presenter calls or
 * detail screens. onActivityResult merges a post handed back through FeedNavigator's static extra
 * into the presenter's view model list and refreshes the adapter.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.models.VideoPlayer;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedNavigator;
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizAnimated;
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingAnimated;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.photo.PhotoDetailNavigator;
import com.renleria.tntclub.screens.voting.adapter.voting_quiz.FeedVotingQuizViewHolder;
import com.renleria.tntclub.ui.DisablingScrollLinearLayoutManager;
import com.renleria.tntclub.ui.ErrorView;
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader;
import com.renleria.tntclub.utils.Henson;
import com.renleria.tntclub.utils.ObjectUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@FragmentWithArgs
public class FeedSecretFragment extends BaseFragment implements SecretFeedView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.go_up_button)
    FloatingActionButton goUpButton;

    @BindColor(R.color.accentColor)
    int accentColor;

    FeedAdapter feedAdapter;

    /**
     * Created in onViewCreated and null before then, which loadPixelOnResume and
     * enableVerticalScroll check for.
     */
    DisablingScrollLinearLayoutManager manager;

    private FeedSecretPresenter presenter;

    /**
     * Last target offset of the go-up button: 0 shows it, 1000 or 10000 push it off screen. It
     * stays null until onViewCreated first sets it, and because it lives on the fragment it keeps
     * its value when the view is recreated.
     */
    protected Integer currentTranslation;

    @Override
    protected int getFragmentLayout() {
        return R.layout.feed_secret_fragment;
    }

    @Override
    protected void hideErrorView() {
        super.hideErrorView();
        // Undoes the disabling done in showError, so pull-to-refresh works again once content is
        // back.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected void handleLogin() {
        getPresenter().handleLogin();
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    protected void onErrorViewReloadClick() {
        getPresenter().updateData();
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }

    /**
     * Flags every visible quiz holder to animate its next change, whatever quiz it shows, then
     * lets the adapter switch the loading state of the quiz with this id.
     */
    private void hideShowLoadingForQuiz(long quizId, boolean show) {
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        for (int i = firstPos; i < lastPos + 1; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(manager.findViewByPosition(i));
            if (holder instanceof FeedQuizAnimated) {
                ((FeedQuizAnimated) holder).setAnimate();
            }
        }
        feedAdapter.hideShowLoadingForQuiz(show, quizId);
    }

    /**
     * Same walk as the quiz version, but over voting holders; the id is only used by the adapter
     * call.
     */
    private void hideShowLoadingForVoting(long quizId, boolean show) {
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        for (int i = firstPos; i < lastPos + 1; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(manager.findViewByPosition(i));
            if (holder instanceof FeedVotingAnimated) {
                ((FeedVotingAnimated) holder).setAnimate();
            }
        }
        feedAdapter.hideShowLoadingForVoting(show, quizId);
    }

    @Override
    public FeedSecretPresenter getPresenter() {
        if (presenter == null) {
            // Built on first access from the menu item's url and ad name, so getMenuItem must
            // already be usable when this first runs.
            presenter = new FeedSecretPresenter(getMenuItem().getUrl(), getMenuItem().getPubnativeAdName());
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Does nothing unless a detail screen left a post in FeedNavigator's static extra.
        if (FeedNavigator.getMainFeedPostExtra() == null) {
            return;
        }

        ArrayList<BaseFeedViewModel> feedViewModels = getPresenter().getFeedViewModels();

        MainFeedPost item = FeedNavigator.getMainFeedPostExtra();
        // A quiz post may span several consecutive view models. The loop finds the first run
        // sharing the post id and stops at the first mismatch after it. For example, with ids
        // [5,7,7,7,9] and a returned post of id 7, from=1 and to=3.
        if (item.getMainFeedQuizInfo() != null) {
            int from = -1;
            int to = -1;
            for (int i = 0; i < feedViewModels.size(); i++) {
                BaseFeedViewModel vm = feedViewModels.get(i);
                if (vm.getApiPost() != null && ObjectUtils.equals(FeedNavigator.getMainFeedPostExtra().getId(), vm.getApiPost().getId())) {
                    if (from == -1) {
                        from = i;
                    }
                    if (to < i) {
                        to = i;
                    }
                } else if (from != -1) {
                    break;
                }
            }

            if (from != -1) {
                FeedViewModelMapper mapper = new FeedViewModelMapper(false);
                // Removes the old run (indices from..to) and inserts freshly mapped models in its
                // place, so the quiz is rebuilt from the returned post.
                feedViewModels.subList(from, to + 1).clear();
                feedViewModels.addAll(from, mapper.feedViewModelsFromApiModel(FeedNavigator.getMainFeedPostExtra()));
                feedAdapter.setFeedViewModels(feedViewModels);
                // Cleared so that a later result cannot apply the same post again.
                FeedNavigator.setMainFeedPostExtra(null);
                return;
            }
        }

        // For non-quiz posts, or a quiz post no longer in the list, the existing models are
        // updated in place. Every model of the same post gets the returned post. Voting option
        // models also take the option with the same id from it, and an option with no match keeps
        // its old value.
        Observable
                .fromIterable(feedViewModels)
                .filter(vm -> vm.getApiPost() != null)
                .filter(vm -> ObjectUtils.equals(item.getId(), vm.getApiPost().getId()))
                .map(vm -> {
                    if (item.getVoting() != null && item.getVoting().getOptions() != null && vm instanceof FeedVotingOptionModel) {
                        FeedVotingOptionModel vm2 = (FeedVotingOptionModel) vm;
                        for (MainFeedVotingOption option : item.getVoting().getOptions()) {
                            if (option.getId() == vm2.getVotingOption().getId()) {
                                vm2.setVotingOption(option);
                                return vm;
                            }
                        }
                        return vm;
                    } else {
                        return vm;
                    }
                })
                .map(vm -> {
                    vm.setApiPost(item);
                    return vm;
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new AutoDisposable<BaseFeedViewModel>() {
                    @Override
                    public void onComplete() {
                        dispose();
                        // Runs once after all models are mutated. The animator is removed because
                        // a full notifyDataSetChanged is needed: models changed in place give the
                        // adapter no per-item changes.
                        recyclerView.setItemAnimator(null);
                        feedAdapter.notifyDataSetChanged();
                        FeedNavigator.setMainFeedPostExtra(null);
                    }
                });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every item for the new configuration, with the animator off so the rebind
        // doesn't animate.
        recyclerView.setItemAnimator(null);
        feedAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void OnVotingQuizEvent(FeedEvents.OnVotingQuizClickEvent event) {
        getPresenter().doQuizVoting(event.getVoting(), event.getOption());
    }

    @Subscribe
    public void onVotingClickEvent(FeedEvents.OnVotingClickEvent event) {
        getPresenter().doVoting(event.getOptionModel().getApiPost().getVoting(), event.getOptionModel().getVotingOption());
    }

    @Subscribe
    public void onGoToDetailClickEvent(FeedEvents.OnGoToDetailClickEvent event) {
        VideoPlayer player = getMenuItem().getVideoPlayer();
        MainFeedPost post = event.getMainFeedPost();
        if (player != null) {
            // The menu item's video player, when set, is copied onto the post before the detail
            // screen opens.
            post.videoPlayer = player;
        }
        FeedNavigator.openFeedPostDetailActivity(this, event.getMainFeedPost(), FeedEvents.getScrollTo());
    }

    @Subscribe
    public void onQuizAnswerClickEvent(FeedEvents.OnQuizAnswerClickEvent event) {
        getPresenter().doQuizAnswer(event.getQuizQuestion(), event.getAnswerOption(), event.getQuizId(), event.getProgressBar());
    }

    @Subscribe
    public void onPhotoClickEvent(FeedEvents.OnPhotoClickEvent event) {
        VideoPlayer player = getMenuItem().getVideoPlayer();
        MainFeedPost post = event.getFeedPost();
        if (player != null) {
            post.videoPlayer = player;
        }
        // If the tapped attachment is a video, the full post detail opens; otherwise the photo
        // detail opens.
        if (event.getAttachments()[event.getSelectedPosition()].isVideo()) {
            FeedNavigator.openFeedPostDetailActivity(this, post, FeedEvents.getScrollTo());
        } else {
            FeedNavigator.openFeedPhotoDetailActivity(this, event);
        }
        // Vertical scrolling is blocked for 350 ms while the new screen opens, then restored by
        // enableVerticalScroll.
        manager.setCanScrollVertically(false);
        recyclerView.postDelayed(this::enableVerticalScroll, 350L);
    }

    private void enableVerticalScroll() {
        if (manager != null) {
            manager.setCanScrollVertically(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPixelOnResume();
    }

    @Override
    public void onSelectedAsTab() {
        super.onSelectedAsTab();
        // Tab selection loads pixels the same way as onResume; both are skipped until the view
        // exists.
        loadPixelOnResume();
    }

    private void loadPixelOnResume() {
        if (manager == null) {
            return;
        }
        getPresenter().loadPixelOnResume(recyclerView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        manager = new DisablingScrollLinearLayoutManager(getContext()) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent,
                                                         View child,
                                                         Rect rect,
                                                         boolean immediate, boolean focusedChildVisible) {
                // Returning false stops the RecyclerView from scrolling on its own to bring a
                // focused or requesting child into view.
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        // Photo taps inside items go to the presenter through this callback.
        recyclerView.setAdapter(feedAdapter = new FeedAdapter(model -> presenter.onPhotoClicked(model)));
        recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(this, feedAdapter, feedAdapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Scroll distance collected since the last button decision; reset to 0 each time a
            // decision is made.
            private int totalDy;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstPos = manager.findFirstVisibleItemPosition();
                int lastPos = manager.findLastVisibleItemPosition();

                int selectedAdapterPosition = PhotoDetailNavigator.adapterPosition;
                // Shared image views for the photo transition are dropped once the item they
                // belong to leaves the visible range.
                if (selectedAdapterPosition < firstPos || selectedAdapterPosition > lastPos) {
                    PhotoDetailNavigator.clearSharedImageViews();
                }

                totalDy += dy;

                // -1 means the button keeps its current position
                int translation = 1000;
                // Within ±50 px the button stays put. Past that, scrolling up away from the top
                // (say totalDy=-60, firstPos=3) shows it at 0. Scrolling down, or scrolling up
                // while item 0 is still the first visible one, hides it at 1000.
                if (totalDy <= 50 && totalDy >= -50) {
                    translation = -1;
                } else {
                    if (firstPos > 0 && totalDy < -50) {
                        translation = 0;
                        totalDy = 0;
                    } else {
                        translation = 1000;
                        totalDy = 0;
                    }
                }
                // currentTranslation is unboxed here, so values are compared. The animation starts
                // only when the target changes, and never for -1.
                if (currentTranslation != translation && translation != -1) {
                    currentTranslation = translation;
                    goUpButton.animate().translationY(translation).setDuration(300).start();
                }

                // Paging starts once the first visible item reaches half the item count. With 40
                // items and firstPos 20, it asks for data using the date of item 39's post. This
                // runs on every scroll event past the midpoint, not once.
                if (firstPos >= feedAdapter.getItemCount() / 2) {
                    long maxDate = feedAdapter.getFeedViewModels().get(feedAdapter.getItemCount() - 1).getApiPost().getDate();
                    getPresenter().loadData(maxDate);
                }
                // Pixels and ad metrics are reported for the visible range on each scroll event.
                getPresenter().loadPixels(firstPos, lastPos);
                getPresenter().hitAdMetricView(firstPos);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(accentColor);
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().updateData());
        goUpButton.setOnClickListener(v -> {
            manager.scrollToPositionWithOffset(0, 0);
            // Jumps to the top at once, then hides the button 100 ms later.
            goUpButton.postDelayed(this::hideGoUpButton, 100);
        });
        // Starts the button hidden on first creation. A recreated view restores the last offset
        // instead.
        if (currentTranslation == null) {
            currentTranslation = 10000;
        }
        goUpButton.setTranslationY(currentTranslation);
        // Uses the field directly; getPresenter is not called here.
        presenter.updateData();
    }

    private void hideGoUpButton() {
        // Hiding at 10000 differs from the scroll listener's 1000, so the next scroll-down
        // decision still counts as a change and animates.
        currentTranslation = 10000;
        goUpButton.animate().translationY(10000).setDuration(300).start();
    }

    @Override
    public void setFeedModels(List<BaseFeedViewModel> feedModels, boolean scrollToTop) {
        // An empty result shows the no-content screen and leaves the adapter's current items
        // unchanged.
        if (feedModels.isEmpty()) {
            showError(ErrorView.ErrorKind.NO_CONTENT);
            return;
        }

        // Change animations are turned on for ordinary updates. Paths that call
        // notifyDataSetChanged set the animator to null first.
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(true);
        recyclerView.setItemAnimator(animator);

        // Read before the models are set, so the pixel load below runs only when the first content
        // arrives in an empty list.
        boolean firstLoad = feedAdapter.getItemCount() == 0;
        hideLoading();
        hideErrorView();
        feedAdapter.setFeedViewModels(feedModels);
        if (scrollToTop) {
            manager.scrollToPositionWithOffset(0, 0);
        }
        swipeRefreshLayout.setRefreshing(false);
        if (firstLoad) {
            loadPixelOnResume();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The full error screen appears only when nothing is shown. It also disables
        // pull-to-refresh until hideErrorView. With content on screen, only the refresh spinner
        // stops.
        if (feedAdapter.getItemCount() == 0) {
            super.showError(error);
            swipeRefreshLayout.setEnabled(false);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingForQuiz(long quizId) {
        hideShowLoadingForQuiz(quizId, true);
    }

    @Override
    public void hideLoadingForQuiz(long quizId) {
        hideShowLoadingForQuiz(quizId, false);
    }

    @Override
    public void showLoadingForVoting(long votingId) {
        hideShowLoadingForVoting(votingId, true);
    }

    @Override
    public void hideLoadingForVoting(long votingId) {
        hideShowLoadingForVoting(votingId, false);
    }

    @Override
    public void updateQuiz(long quizId) {
        // Finishing a quiz update is handled the same way as hiding its loading state.
        hideShowLoadingForQuiz(quizId, false);
    }

    @Override
    public void updateVoting(long votingId) {
        hideShowLoadingForVoting(votingId, false);
    }

    @Override
    public void updateVotingQuiz(long allId, int position) {
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        for (int i = firstPos; i < lastPos + 1; i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(manager.findViewByPosition(i));
            if (holder instanceof FeedVotingAnimated) {
                ((FeedVotingAnimated) holder).setAnimate();
            }
        }

        // The holder at this layout position is refreshed only if it is laid out and is a voting
        // quiz holder. Otherwise only the adapter's loading state changes.
        if (recyclerView.findViewHolderForLayoutPosition(position) instanceof FeedVotingQuizViewHolder) {
            ((FeedVotingQuizViewHolder) recyclerView.findViewHolderForLayoutPosition(position)).updateOptions();
        }
        feedAdapter.hideShowLoadingForVoting(false, allId);
    }

    @Override
    public String getFragmentTag() {
        return "FeedFragment";
    }

    @Override
    public void openFeedPhotoDetailActivity(MainFeedPost post, Integer position) {

        Intent intent = Henson.with(getContext())
                .gotoFeedPhotoDetailActivity()
                .mainFeedPost(post)
                .selectedPosition(position)
                .build();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The result comes back to onActivityResult, which reads FeedNavigator's extra and does
        // not check the request code.
        startActivityForResult(intent, 157);
    }
}
