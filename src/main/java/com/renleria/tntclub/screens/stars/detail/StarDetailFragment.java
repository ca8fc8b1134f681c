/*
 * Shows a star's page and the star's feed in one RecyclerView under a collapsing app bar.
 * onViewCreated wires the list, attaches the presenter's feed presenter and then asks the
 * presenter for the star. showStarDetailInfo then fills the header and the adapter, and
 * setFeedModels hands feed pages to the same adapter. The app bar's offset fades the toolbar
 * title, info block and overlay against each other. Row clicks arrive as EventBus events that
 * change the adapter, call the feed presenter or open other screens.
 */
package com.renleria.tntclub.screens.stars.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedNavigator;
import com.renleria.tntclub.screens.feed.FeedPresenter;
import com.renleria.tntclub.screens.feed.FeedView;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.views.HeartLikeView;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.stars.core.StarsEvents;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.StarsImageResizer;
import com.renleria.tntclub.screens.stars.core.StarsNavigator;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;
import com.renleria.tntclub.screens.stars.detail.adapter.StarsDetailAdapter;
import com.renleria.tntclub.utils.Henson;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A star's page: a collapsing header with the avatar and name over the cover, then the biography,
 * photos, latest videos and projects, then the star's feed.
 */
@FragmentWithArgs
public class StarDetailFragment extends BaseFragment implements StarDetailView, FeedView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Read in onViewCreated and by every handler, so it has to be set before the view is created;
     * the feed is reached through its getFeedPresenter.
     */
    StarDetailPresenter presenter;
    ConfigRepository configRepository;

    /**
     * The star whose page this is; StarDetailActivity passes its StarId extra, or 0 when that
     * extra is missing.
     */
    @Arg
    long starId;

    View statusBarView;
    SwipeRefreshLayout swipeRefreshLayout;
    AppBarLayout appbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    View overlayView;
    AppCompatImageView blurImageView;
    RecyclerView recyclerView;
    FloatingActionButton goUpButton;
    TextView toolbarTitleTextView;
    LinearLayout infoLayout;
    TextView titleTextView;
    TextView subtitleTextView;
    View backButtonCircleView;
    ImageView backButtonImageView;
    View likeCircleView;
    HeartLikeView heartLikeView;
    ImageView avatarImageView;

    int accentColor;
    int backButtonCircleSize;
    int backButtonCircleStartMargin;
    int backButtonCircleEndMargin;
    int likeButtonSize;
    int likeCircleStartMargin;
    int likeCircleEndMargin;
    int collapsingImageViewHeight;
    int starAvatarLayoutStartWidth;
    int starAvatarLayoutEndWidth;
    int starAvatarImageStartWidth;
    int starAvatarImageEndWidth;
    int toolbarHeight;

    /**
     * Both are created in onViewCreated and read by the scroll listener, so they exist only once
     * the view does.
     */
    private StarsDetailAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected int getFragmentLayout() {
        return R.layout.star_detail_fragment;
    }

    @Override
    public String getFragmentTag() {
        return "StarDetailFragment";
    }

    @Override
    public StarDetailPresenter getPresenter() {
        return presenter;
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
    protected void onErrorViewReloadClick() {
        // Retries the star itself; a successful load also reloads the feed, so one retry brings
        // back both.
        hideErrorView();
        presenter.load(starId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StarsDetailAdapter();
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                List<BaseFeedViewModel> models = adapter.getFeedViewModels();
                // The next page of the feed is asked once the list is scrolled past its middle.
                if (!models.isEmpty() && manager.findLastVisibleItemPosition() >= adapter.getItemCount() / 2) {
                    // The last post's date is the paging key for the next page; with 31 rows, 31 /
                    // 2 is 15 in integer division, so the request starts once position 15 is
                    // visible, and the empty check keeps models.get from failing before the first
                    // feed page.
                    presenter.getFeedPresenter().loadData(models.get(models.size() - 1).getApiPost().getDate());
                }
                // The button appears as soon as the first row has scrolled off, that is from first
                // visible position 1.
                goUpButton.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        goUpButton.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            // Scrolling the list alone would leave the header collapsed, so the app bar is
            // expanded too.
            appbar.setExpanded(true);
        });
        appbar.addOnOffsetChangedListener(this);
        backButtonCircleView.setOnClickListener(v -> requireActivity().finish());
        // Only the heart view's own state is flipped and animated here; no presenter call is made.
        likeCircleView.setOnClickListener(v -> heartLikeView.animateLike(!heartLikeView.isLiked()));
        swipeRefreshLayout.setColorSchemeColors(accentColor);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is dismissed at once, and only the feed reloads; the star's header keeps
            // its data.
            swipeRefreshLayout.setRefreshing(false);
            presenter.getFeedPresenter().reloadData();
        });
        // Must come before load, because a successful load calls reloadData on this feed
        // presenter; savedInstanceState, null on first creation, lets it restore its state.
        presenter.attachFeedPresenter(starId, this, savedInstanceState);
        presenter.load(starId);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage runs from 0 when expanded to 1 when collapsed: with a range of 400 and an
        // offset of -100 it is 0.25, giving the toolbar title and overlay alpha 0.25 and the info
        // block 0.75.
        int range = appBarLayout.getTotalScrollRange();
        // With a zero range the float division would give NaN or Infinity, so that case counts as
        // fully expanded.
        float percentage = range == 0 ? 0 : Math.abs(verticalOffset) / (float) range;
        // Pull-to-refresh is on only while the header is fully expanded, so a drag on a partly
        // collapsed header never starts a refresh.
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
        toolbarTitleTextView.setAlpha(percentage);
        infoLayout.setAlpha(1 - percentage);
        overlayView.setAlpha(percentage);
    }

    @Override
    public void showStarDetailInfo(StarDetailResponse starDetailResponse) {
        // Both overlays are cleared because this runs after the first load as well as after a
        // retry from the error view.
        hideLoading();
        hideErrorView();
        TextUtils.bindTextView(starDetailResponse.getName(), titleTextView);
        // The toolbar title gets the name too, and onOffsetChanged fades it in as the header
        // collapses.
        TextUtils.bindTextView(starDetailResponse.getName(), toolbarTitleTextView);
        TextUtils.bindTextView(starDetailResponse.getRole(), subtitleTextView);
        // The same size builds the resized avatar address and sizes the Glide request.
        int avatarSize = StarsImageResizer.getListAvatarSize();
        StarsGlideHelper.getInstance()
                .getStarListIconRequest(StarsImageResizer.getAvatarIcon(starDetailResponse.getAvatar(), avatarSize), avatarSize)
                .into(avatarImageView);
        // The cover is requested at full-width size and center-cropped to fill the header image.
        StarsGlideHelper.getInstance().getGlideRequests()
                .load(StarsImageResizer.getMediaImage(starDetailResponse.getCover(), StarsImageResizer.getFullWidthResize()))
                .centerCrop()
                .into(blurImageView);
        // The adapter takes the star's sections here; feed rows reach it separately through
        // setFeedModels.
        adapter.setStarDetail(starDetailResponse);
    }

    @Override
    public void setFeedModels(List<BaseFeedViewModel> models, boolean scrollToTop) {
        // The scroll listener reads these models back to find the last post's date for paging.
        adapter.setFeedViewModels(models);
    }

    @Override
    public void showError(Throwable e) {
        // A feed failure becomes a row inside the list, so the loaded star page stays on screen;
        // any other error goes to the base fragment's error view.
        if (e instanceof FeedPresenter.FeedException) {
            adapter.setFeedError(e);
        } else {
            super.showError(e);
        }
    }

    @Override
    public void openFeedPhotoDetailActivity(MainFeedPost mainFeedPost, Integer selectedPosition) {
        Intent intent = Henson.with(getContext())
                .gotoFeedPhotoDetailActivity()
                .mainFeedPost(mainFeedPost)
                .selectedPosition(selectedPosition)
                .build();
        startActivity(intent);
    }

    @Override
    public void showLoadingForQuiz(long id) {
        // The adapter tracks quiz and voting loading per post id; true shows it, false hides it.
        adapter.hideShowLoadingForQuiz(true, id);
    }

    @Override
    public void hideLoadingForQuiz(long id) {
        adapter.hideShowLoadingForQuiz(false, id);
    }

    @Override
    public void showLoadingForVoting(long id) {
        adapter.hideShowLoadingForVoting(true, id);
    }

    @Override
    public void hideLoadingForVoting(long id) {
        adapter.hideShowLoadingForVoting(false, id);
    }

    @Override
    public void updateQuiz(long id) {
        // When a quiz or voting result is in, only that post's loading state is cleared.
        adapter.hideShowLoadingForQuiz(false, id);
    }

    @Override
    public void updateVoting(long id) {
        adapter.hideShowLoadingForVoting(false, id);
    }

    @Override
    public void updateVotingQuiz(long id, int selectedPosition) {
    }

    @Subscribe
    public void onShowMoreProjectClickEvent(StarsEvents.OnShowMoreProjectClickEvent event) {
        // Expands the projects section in place without reloading anything.
        adapter.expandProjects();
    }

    @Subscribe
    public void onProjectClickEvent(StarsEvents.OnProjectClickEvent event) {
        ProjectDetailNavigator.openProjectDetail(requireActivity(), new ProjectModel(event.getProjectId(), false), ProjectDetailRedirect.PROJECTS);
    }

    @Subscribe
    public void onVotingClickEvent(FeedEvents.OnVotingClickEvent event) {
        // The clicked option's post voting and the chosen option go to the feed presenter.
        presenter.getFeedPresenter().doVoting(event.getOptionModel().getApiPost().getVoting(), event.getOptionModel().getVotingOption());
    }

    @Subscribe
    public void onQuizAnswerClickEvent(FeedEvents.OnQuizAnswerClickEvent event) {
        presenter.getFeedPresenter().doQuizAnswer(event.getQuizQuestion(), event.getAnswerOption(), event.getQuizId(), event.getProgressBar());
    }

    @Subscribe
    public void onGoToDetailClickEvent(FeedEvents.OnGoToDetailClickEvent event) {
        FeedNavigator.openFeedPostDetailActivity(this, event.getMainFeedPost(), FeedEvents.getScrollTo());
    }

    @Subscribe
    public void onPhotoClickEvent(FeedEvents.OnPhotoClickEvent event) {
        // The selected attachment picks the screen: a video opens the post's detail, anything else
        // the photo viewer.
        if (event.getAttachments()[event.getSelectedPosition()].isVideo()) {
            FeedNavigator.openFeedPostDetailActivity(this, event.getFeedPost(), FeedEvents.getScrollTo());
        } else {
            FeedNavigator.openFeedPhotoDetailActivity(this, event);
        }
    }

    @Subscribe
    public void onStarPhotoClickEvent(StarsEvents.OnStarPhotoClickEvent event) {
        // The position is that of the clicked photo in its row, so the photo screen opens on that
        // photo.
        StarsNavigator.openStarPhotos(this, event.getSelectedPosition());
    }

    @Subscribe
    public void onShowAllVideoClickEvent(StarsEvents.OnShowAllVideoClickEvent event) {
        // Uses this page's starId rather than anything carried by the event.
        StarsNavigator.openStarAllVideo(this, starId);
    }

    @Subscribe
    public void onVideoClickEvent(StarsEvents.OnVideoClickEvent event) {
        StarsNavigator.openStarVideo(this, event.getVideoAttachment());
    }
}
