/*
 * Shows a menu item's feed in a RecyclerView and forwards user actions to FeedPresenter, which
 * answers through the FeedView methods. Scrolling drops stale shared photo views and slides the
 * go-up button. It also asks for the next page past the list's middle and loads ads and pixels for
 * visible rows. Row events from the EventBus open the detail or photo screens through
 * FeedNavigator. On return, onActivityResult puts the changed post into the matching view models
 * and refreshes. The presenter is built lazily from menuItem, so menuItem must be set before the
 * first getPresenter call.
 */
package com.renleria.tntclub.screens.feed;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.models.VideoPlayer;
import com.renleria.tntclub.screens.feed.adapter.FeedAdapter;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizAnimated;
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingAnimated;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.photo.PhotoDetailNavigator;
import com.renleria.tntclub.screens.voting.adapter.voting_quiz.FeedVotingQuizViewHolder;
import com.renleria.tntclub.ui.DisablingScrollLinearLayoutManager;
import com.renleria.tntclub.ui.ErrorView;
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader;
import com.renleria.tntclub.utils.Henson;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The news feed of a menu item ("FeedFragment" native class): the posts of the item's url, paged
 * by date as the list scrolls, with likes, votings, quizzes and ads. A post opens in
 * FeedDetailActivity and its photos in FeedPhotoDetailActivity; what changed there comes back
 * through FeedNavigator's post extra.
 */
@FragmentWithArgs
public class FeedFragment extends BaseFragment implements FeedView {

    /**
     * The views are looked up in onViewCreated and are null before it runs.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton goUpButton;

    FeedAdapter feedAdapter;
    DisablingScrollLinearLayoutManager manager;

    private FeedPresenter presenter;
    /**
     * Target translationY of the go-up button: 0 shows it, and 1000 or 10000 move it off screen.
     * It lives on the fragment, not the view, so a recreated view starts from the last state.
     */
    private Integer currentTranslation;

    @Override
    protected int getFragmentLayout() {
        return R.layout.feed_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "FeedFragment";
    }

    @Override
    public FeedPresenter getPresenter() {
        // Created once per fragment from the menu item's url and ad name, then reused by every
        // call below.
        if (presenter == null) {
            presenter = new FeedPresenter(menuItem.getUrl(), menuItem.getPubnativeAdName());
        }
        return presenter;
    }

    @Override
    protected boolean hasErrorView() {
        return true;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    @Override
    protected View getScrollingView() {
        return recyclerView;
    }

    @Override
    protected void hideErrorView() {
        super.hideErrorView();
        // showError turns pull-to-refresh off when the list is empty, so hiding the error turns it
        // back on.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected void handleLogin() {
        getPresenter().handleLogin();
    }

    @Override
    protected void onErrorViewReloadClick() {
        getPresenter().reloadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        goUpButton = view.findViewById(R.id.go_up_button);

        manager = new DisablingScrollLinearLayoutManager(getContext()) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                         boolean immediate, boolean focusedChildVisible) {
                // Returning false stops the layout manager from scrolling a child into view when
                // it asks to be shown, for example on focus.
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        // With no item animator, the row replacements from setFeedModels show without change
        // animations.
        recyclerView.setItemAnimator(null);
        // The adapter's photo callback goes straight to the presenter, which later calls
        // openFeedPhotoDetailActivity.
        recyclerView.setAdapter(feedAdapter = new FeedAdapter(model -> getPresenter().onPhotoClicked(model)));
        recyclerView.addOnScrollListener(new RecyclerViewPreloader<>(this, feedAdapter, feedAdapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstPos = manager.findFirstVisibleItemPosition();
                int lastPos = manager.findLastVisibleItemPosition();
                // PhotoDetailNavigator keeps the image views of the row last opened in the photo
                // screen. Once that row is outside the visible range, they are cleared.
                if (PhotoDetailNavigator.adapterPosition < firstPos || PhotoDetailNavigator.adapterPosition > lastPos) {
                    PhotoDetailNavigator.clearSharedImageViews();
                }
                // The go-up button shows after 50 px of scrolling up away from the top and hides
                // after 50 px down.
                totalDy += dy;
                if (totalDy > 50 || totalDy < -50) {
                    // Worked: after scrolling up 60 px with row 3 first on screen, translation is
                    // 0 and the button slides in. At row 0, or after scrolling 60 px down, it is
                    // 1000 and slides out. totalDy then restarts from 0 for the next decision.
                    int translation = firstPos > 0 && totalDy < 0 ? 0 : 1000;
                    totalDy = 0;
                    // currentTranslation is unboxed here; it is never null because onViewCreated
                    // sets it before scrolling can happen. The animation only starts when the
                    // target changes.
                    if (currentTranslation != translation) {
                        currentTranslation = translation;
                        goUpButton.animate().translationY(translation).setDuration(300).start();
                    }
                }
                // The next page is asked for once half of the list is passed; its posts are older
                // than the last row's.
                int count = feedAdapter.getItemCount();
                // For example, with 20 rows the request is made once the first visible row is 10
                // or more. It is repeated on every later scroll event with the same date until the
                // adapter gets new rows.
                if (count > 0 && firstPos >= count / 2) {
                    BaseFeedViewModel last = feedAdapter.getFeedViewModels().get(count - 1);
                    // If the last row has no API post, there is no date to page from, and nothing
                    // is requested.
                    if (last.getApiPost() != null) {
                        getPresenter().loadData(last.getApiPost().getDate());
                    }
                }
                // Ads and pixels are requested on every scroll event for the current visible
                // range, not only when it changes.
                getPresenter().loadAdsOnScroll(firstPos, lastPos);
                // With no visible row, RecyclerView reports -1 for both positions; Math.max makes
                // the start 0, so the loop does not run.
                for (int i = Math.max(firstPos, 0); i <= lastPos; i++) {
                    getPresenter().loadPixel(i);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.accentColor));
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().reloadData());
        goUpButton.setOnClickListener(v -> {
            manager.scrollToPositionWithOffset(0, 0);
            // 10000 differs from both values the scroll listener uses, so the next 50 px of
            // scrolling animates the button again.
            currentTranslation = 10000;
            goUpButton.animate().translationY(10000).setDuration(300).start();
        });
        if (currentTranslation == null) {
            // Only the first view creation hides the button; a later view of the same fragment
            // keeps the last state.
            currentTranslation = 10000;
        }
        goUpButton.setTranslationY(currentTranslation);
        // The loading view stays until setFeedModels or showError hides it.
        showLoading();
        getPresenter().updateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (manager != null) {
            // manager is null until onViewCreated has run, so pixels are only loaded once the list
            // exists.
            getPresenter().loadPixelOnResume(recyclerView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The post shown in the detail screen comes back with its likes, comments and votes.
        MainFeedPost item = FeedNavigator.getMainFeedPostExtra();
        if (item == null) {
            return;
        }
        for (BaseFeedViewModel vm : getPresenter().getFeedViewModels()) {
            // Every view model whose post has this id gets the returned object, not only the first
            // match.
            if (vm.getApiPost() != null && item.getId() != null && item.getId().equals(vm.getApiPost().getId())) {
                vm.setApiPost(item);
            }
        }
        // Clearing the extra stops a later activity result from applying the same post again.
        FeedNavigator.setMainFeedPostExtra(null);
        getPresenter().updateData();
    }

    @Override
    public void setFeedModels(List<BaseFeedViewModel> models, boolean scrollToTop) {
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
        // An empty list shows the no-content error and returns before the adapter is updated, so
        // its previous rows are not replaced.
        if (models.isEmpty()) {
            showError(ErrorView.ErrorKind.NO_CONTENT);
            return;
        }
        hideErrorView();
        feedAdapter.setFeedViewModels(models);
        if (scrollToTop) {
            manager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void showError(Throwable error) {
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
        // With posts on screen they stay and only the refresh stops.
        if (feedAdapter.getItemCount() == 0) {
            // Only an empty list gets the full error view; refresh is then disabled until
            // hideErrorView turns it back on.
            super.showError(error);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Calls setAnimate on each visible holder of the matching kind: quiz holders when quiz is
     * true, voting holders otherwise. Callers do this before the adapter's loading state for the
     * id changes. Holders off screen are not touched.
     */
    private void animateVisibleHolders(boolean quiz) {
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        for (int i = Math.max(firstPos, 0); i <= lastPos; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
            if (quiz && holder instanceof FeedQuizAnimated) {
                ((FeedQuizAnimated) holder).setAnimate();
            } else if (!quiz && holder instanceof FeedVotingAnimated) {
                ((FeedVotingAnimated) holder).setAnimate();
            }
        }
    }

    @Override
    public void showLoadingForQuiz(long id) {
        animateVisibleHolders(true);
        feedAdapter.hideShowLoadingForQuiz(true, id);
    }

    @Override
    public void hideLoadingForQuiz(long id) {
        animateVisibleHolders(true);
        feedAdapter.hideShowLoadingForQuiz(false, id);
    }

    @Override
    public void showLoadingForVoting(long id) {
        animateVisibleHolders(false);
        feedAdapter.hideShowLoadingForVoting(true, id);
    }

    @Override
    public void hideLoadingForVoting(long id) {
        animateVisibleHolders(false);
        feedAdapter.hideShowLoadingForVoting(false, id);
    }

    @Override
    public void updateQuiz(long id) {
        // Ends the quiz's loading the same way hideLoadingForQuiz does.
        hideLoadingForQuiz(id);
    }

    @Override
    public void updateVoting(long id) {
        hideLoadingForVoting(id);
    }

    @Override
    public void updateVotingQuiz(long id, int selectedPosition) {
        // selectedPosition is used as a layout position. The options are refreshed only if a
        // FeedVotingQuizViewHolder is laid out there, while loading is cleared for the id in every
        // case.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(selectedPosition);
        if (holder instanceof FeedVotingQuizViewHolder) {
            ((FeedVotingQuizViewHolder) holder).updateOptions();
        }
        feedAdapter.hideShowLoadingForVoting(false, id);
    }

    @Override
    public void openFeedPhotoDetailActivity(MainFeedPost post, Integer position) {
        Intent intent = Henson.with(getContext())
                .gotoFeedPhotoDetailActivity()
                .mainFeedPost(post)
                .selectedPosition(position)
                .build();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // onActivityResult ignores this request code and checks only FeedNavigator's extra.
        startActivityForResult(intent, 157);
    }

    /**
     * The menu item's video player, when it names one, plays the videos of the feed's posts.
     */
    private MainFeedPost withMenuVideoPlayer(MainFeedPost post) {
        VideoPlayer player = menuItem.getVideoPlayer();
        if (player != null) {
            // Only a non-null player replaces the post's own; the post object is changed in place
            // and returned.
            post.videoPlayer = player;
        }
        return post;
    }

    @Subscribe
    public void OnVotingQuizEvent(FeedEvents.OnVotingQuizClickEvent event) {
        getPresenter().doQuizVoting(event.getVoting(), event.getOption());
    }

    @Subscribe
    public void onVotingClickEvent(FeedEvents.OnVotingClickEvent event) {
        // The voting is taken from the option model's post, so the model must carry a post with a
        // voting.
        getPresenter().doVoting(event.getOptionModel().getApiPost().getVoting(), event.getOptionModel().getVotingOption());
    }

    @Subscribe
    public void onQuizAnswerClickEvent(FeedEvents.OnQuizAnswerClickEvent event) {
        getPresenter().doQuizAnswer(event.getQuizQuestion(), event.getAnswerOption(), event.getQuizId(), event.getProgressBar());
    }

    @Subscribe
    public void onGoToDetailClickEvent(FeedEvents.OnGoToDetailClickEvent event) {
        // The position comes from FeedEvents' static, written when this event was built.
        FeedNavigator.openFeedPostDetailActivity(this, withMenuVideoPlayer(event.getMainFeedPost()), FeedEvents.getScrollTo());
    }

    @Subscribe
    public void onPhotoClickEvent(FeedEvents.OnPhotoClickEvent event) {
        MainFeedPost post = withMenuVideoPlayer(event.getFeedPost());
        // A tapped video opens the post detail instead of the photo viewer, using the scrollTo of
        // the last detail event built.
        if (event.getAttachments()[event.getSelectedPosition()].isVideo()) {
            FeedNavigator.openFeedPostDetailActivity(this, post, FeedEvents.getScrollTo());
        } else {
            FeedNavigator.openFeedPhotoDetailActivity(this, event);
        }
    }
}
