/*
 * Shows one post and its comments, driven by FeedDetailPresenter. onViewCreated hands the
 * presenter the post argument and the post id. The presenter then calls back through the
 * FeedDetailView methods to set up the list, the video area and the post rows, and through the
 * CommentsView methods to fill, page, edit and remove comments. initRecycler creates the adapter
 * and layout manager that almost every later callback uses, so it has to run before them. Row
 * clicks reach the fragment as EventBus @Subscribe events and are passed on to the presenter. The
 * scrolled flag limits the jump to the scrollTo target to the first time its row is found.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.common.ui.DialogUtils;
import com.renleria.tntclub.screens.comments.CommentsView;
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedNavigator;
import com.renleria.tntclub.screens.feed.VideoUrlMapper;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedDetailAdapter;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragment;
import com.renleria.tntclub.screens.voting.adapter.voting_quiz.FeedVotingQuizViewHolder;
import com.renleria.tntclub.systemdata.ViewUtilsKt;
import com.renleria.tntclub.ui.TntProjectImageView;
import com.renleria.tntclub.ui.reversed_swipe_refresh.ReversedSwipeRefreshLayout;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.umaplayer.PlayerType;
import com.renleria.umaplayer.UmaFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * A post with its comments (FeedDetailActivity): the post's rows, its video above them, and the
 * comments below with the input line to add, edit or reply. The arguments are the post, or the id
 * of a post to fetch, and where to scroll (FeedEvents.getScrollTo: 2 the comments, 3 and 4 the
 * quiz).
 */
@FragmentWithArgs
public class FeedDetailFragment extends BaseFragment implements FeedDetailView, CommentsView {

    /**
     * Optional arguments; the fragment may be opened with only the post or only its id, and
     * presenter.handleData receives both as they are.
     */
    @Arg(required = false)
    String postId;
    @Arg(required = false)
    MainFeedPost mainFeedPost;
    /**
     * Picks the row that scrollToTarget jumps to; the default 0 matches no case there, so no jump
     * is made.
     */
    @Arg(required = false)
    int scrollTo;

    FeedDetailPresenter presenter;
    ViewUtilsKt viewUtils;
    ImageLoader imageLoader;
    DialogUtils dialogUtils;

    RelativeLayout rootView;
    FrameLayout videoPlayerContainer;
    TntProjectImageView headerImageView;
    ReversedSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout addCommentLayout;
    RelativeLayout replayLayout;
    ImageView closeReplayImageView;
    TextView replayNameTextView;
    ImageView sendCommentImageView;
    EditText commentEditText;
    ImageView goDownButton;
    int enabledColor;

    private FeedDetailAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Becomes true once scrollToTarget has jumped; later post or comment loads then keep the
     * user's position.
     */
    private boolean scrolled;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feed_detail;
    }

    @Override
    public String getFragmentTag() {
        return "FeedDetailFragment";
    }

    @Override
    public FeedDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean hasLoadingView() {
        return true;
    }

    public MainFeedPost getMainFeedPost() {
        return mainFeedPost;
    }

    @Override
    protected void handleLogin() {
        presenter.handleLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arguments go to the presenter unchanged; either may be null when the fragment was
        // opened with the other.
        presenter.handleData(mainFeedPost, postId);
    }

    // FeedDetailView

    @Override
    public void initRecycler(MainFeedPost mainFeedPost) {
        // Keeps the post the presenter resolved in place of the argument, so scrollToTarget and
        // the player setups read this one.
        this.mainFeedPost = mainFeedPost;
        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // With no item animator, rows changed by the loading toggles or comment updates redraw at
        // once instead of cross-fading.
        recyclerView.setItemAnimator(null);
        // The flag passed is true when the post allows comments.
        adapter = new FeedDetailAdapter(!mainFeedPost.isDisableComments());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = manager.findLastVisibleItemPosition();
                // For example, with 20 items and item 17 as the last visible one, the button
                // shows; once item 19 is visible it hides.
                goDownButton.setVisibility(last < adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                // Newer comments load when the list reaches its end.
                if (last >= adapter.getItemCount() - 1 && presenter.isHasMoreCommentsOnBottom()) {
                    presenter.loadMoreCommentsInversed();
                }
            }
        });
    }

    @Override
    public void initSwipeRefresh() {
        // Pulling reloads the comments; setCommentsOnReload or showErrorForComments stops the
        // spinner again.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.reloadComments(true));
    }

    @Override
    public void initGoDownButton() {
        // Hidden until a scroll shows there are rows below the visible ones; a click jumps to the
        // last row.
        goDownButton.setVisibility(View.GONE);
        goDownButton.setOnClickListener(v -> recyclerView.scrollToPosition(adapter.getItemCount() - 1));
    }

    @Override
    public void setFeedPost(ArrayList<BaseFeedViewModel> models, boolean update) {
        // The rows are replaced, then the one-time scroll is tried, since a text or quiz target
        // row may only exist now.
        adapter.setFeedPostModels(models);
        scrollToTarget();
    }

    @Override
    public void setNewFeedModels(ArrayList<BaseFeedViewModel> list) {
        adapter.setFeedPostModels(list);
    }

    private void scrollToTarget() {
        if (scrolled) {
            return;
        }
        // A negative position means no jump, and scrolled stays false, so the next setFeedPost or
        // setComments call tries again; this lets scrollTo 2 wait until comment rows arrive.
        int position = -1;
        if (scrollTo == 2) {
            position = adapter.findCommentPosition();
        } else if (scrollTo == 4) {
            position = adapter.findQuizResultPosition();
        } else if (scrollTo == 3 && mainFeedPost.getMainFeedQuizInfo() != null && mainFeedPost.getMainFeedQuizInfo().getQuestion() != null) {
            position = adapter.findQuizQuestionPosition(mainFeedPost.getMainFeedQuizInfo().getQuestion().getId());
        } else if (scrollTo == 1) {
            position = adapter.findTextPosition();
        }
        if (position >= 0) {
            scrolled = true;
            // An offset of 0 puts the target row at the top edge of the list.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void updateVoting(long vAnswerId) {
        adapter.hideShowLoadingForVoting(false, vAnswerId);
    }

    @Override
    public void updateVotingQuiz(long vAnswerId, int position) {
        // The holder is null when that position isn't laid out, for instance when it has scrolled
        // off screen; then only the loading state is cleared.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (holder instanceof FeedVotingQuizViewHolder) {
            ((FeedVotingQuizViewHolder) holder).updateOptions();
        }
        adapter.hideShowLoadingForVoting(false, vAnswerId);
    }

    @Override
    public void showLoadingForVoting(long vAnswerId) {
        adapter.hideShowLoadingForVoting(true, vAnswerId);
    }

    @Override
    public void hideLoadingForVoting(long vAnswerId) {
        adapter.hideShowLoadingForVoting(false, vAnswerId);
    }

    @Override
    public void showLoadingForQuiz(long vAnswerId) {
        adapter.hideShowLoadingForQuiz(true, vAnswerId);
    }

    @Override
    public void hideLoadingForQuiz(long vAnswerId) {
        adapter.hideShowLoadingForQuiz(false, vAnswerId);
    }

    @Override
    public void showBanCommentDialog(String title, String message) {
        // Accepting the dialog does nothing here; the Kotlin callback just returns Unit.
        dialogUtils.showBanDialog(getContext(), accept -> kotlin.Unit.INSTANCE, title, message);
    }

    @Override
    public void showDisableCommentsDialog() {
        dialogUtils.showMessageDialog(getContext(), getString(R.string.feed_comments_disabled));
    }

    @Override
    public void clearCommentsFocus() {
        commentEditText.clearFocus();
    }

    @Override
    public void initComments(boolean isWarm) {
        // When isWarm is true, the input line is hidden and no comments are requested.
        if (isWarm) {
            addCommentLayout.setVisibility(View.GONE);
            return;
        }
        presenter.getComments();
    }

    @Override
    public void initInputLayout() {
        replayLayout.setVisibility(View.GONE);
        // Null clears the reply target; setCommentToReplay below hides the reply bar for null.
        closeReplayImageView.setOnClickListener(v -> presenter.setCommentToReplay(null));
        commentEditText.setOnClickListener(v -> presenter.onCommentClicked());
        // Sends the input's current text as typed, without trimming.
        sendCommentImageView.setOnClickListener(v -> presenter.onSendCommentClick(commentEditText.getText().toString()));
    }

    @Override
    public void showReportSentToast() {
        Toast.makeText(getContext(), R.string.feed_report_comment_sent, Toast.LENGTH_SHORT).show();
    }

    /**
     * The image that stands for content that only the partner's player plays.
     */
    @Override
    public void initUmaStub(String imageId) {
        // Hides the player area and loads the image by its id into the header view instead.
        videoPlayerContainer.setVisibility(View.GONE);
        headerImageView.setVisibility(View.VISIBLE);
        imageLoader.byImageId(imageId, null, 0, 0).into(headerImageView);
    }

    /**
     * The partner's player plays the attachment's video in the video container.
     */
    @Override
    public void initUmaPlayer() {
        videoPlayerContainer.setVisibility(View.VISIBLE);
        UmaFragment uma = new UmaFragment();
        uma.setType(PlayerType.Video);
        // commitNow attaches the player fragment synchronously, so it is in place when loadById
        // runs next; the post needs at least one attachment, since index 0 is read.
        getChildFragmentManager().beginTransaction().replace(R.id.videoPlayerContainer, uma, "umafragment").commitNow();
        uma.loadById(mainFeedPost.getAttachments()[0].getVideoId());
    }

    /**
     * The embedded player plays the attachment's video in the video container; a post without a
     * video shows none.
     */
    @Override
    public void initRenritec() {
        // As in initUmaPlayer, index 0 is read, so the post needs at least one attachment.
        MainFeedAttachment attachment = mainFeedPost.getAttachments()[0];
        if (attachment.isVideo()) {
            LiveStreamDetailFragment.embedPlayer(this, attachment.getVideoId());
        } else {
            videoPlayerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A video post plays its attachment's page in a web view above the rows.
     */
    @Override
    public void initWebFragment() {
        MainFeedAttachment[] attachments = mainFeedPost.getAttachments();
        if (attachments == null || attachments.length == 0 || !attachments[0].isVideo()) {
            videoPlayerContainer.setVisibility(View.GONE);
            return;
        }
        // The embedded link wins when both are present; the direct video link is the fallback.
        String url = attachments[0].getEmbeddedVideo() != null ? attachments[0].getEmbeddedVideo() : attachments[0].getDirectVideo();
        if (url == null) {
            videoPlayerContainer.setVisibility(View.GONE);
            return;
        }
        WebView webView = new WebView(getContext());
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Removing old children first means a second call replaces the web view rather than
        // stacking another one.
        videoPlayerContainer.removeAllViews();
        videoPlayerContainer.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoPlayerContainer.setVisibility(View.VISIBLE);
        // The link is loaded only after passing through VideoUrlMapper.mapUrl.
        webView.loadUrl(VideoUrlMapper.mapUrl(url));
    }

    // CommentsView

    @Override
    public void showLoadingForComments() {
        adapter.showLoadingForComments();
    }

    @Override
    public void addComment(FeedCommentModel commentResponse) {
        hideCommentLoading();
        // Clears the input, appends the new comment and scrolls to the last row so it is in view.
        commentEditText.setText("");
        adapter.addCommentModel(commentResponse);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void setCommentsInversed(ArrayList<FeedCommentModel> comments) {
        adapter.setCommentModels(comments);
    }

    @Override
    public void setComments(ArrayList<FeedCommentModel> comments, boolean firstLoading, boolean hasMoreOnTop) {
        hideCommentLoading();
        // The top-loading flag is set before the models go in; the one-time scroll follows, so
        // scrollTo 2 can land once comment rows exist.
        adapter.setHasLoadMore(hasMoreOnTop);
        adapter.setCommentModels(comments);
        adapter.hideLoadingForComments();
        scrollToTarget();
    }

    @Override
    public void setCommentsOnReload(ArrayList<FeedCommentModel> comments, boolean swipeReversed, boolean hasMoreOnTop) {
        // Stops the pull-to-refresh spinner started by initSwipeRefresh before the list is
        // replaced.
        swipeRefreshLayout.setRefreshing(false);
        setComments(comments, false, hasMoreOnTop);
    }

    @Override
    public void showErrorForComments(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        // On error, the swipe spinner stops, the comment loader is hidden and the adapter is given
        // the error.
        adapter.hideLoadingForComments();
        adapter.setLoadingError(e);
    }

    @Override
    public void showErrorSnackBar(String message) {
        hideCommentLoading();
        adapter.hideLoadingForComments();
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setCommentsOnLoadMore(ArrayList<FeedCommentModel> comments, boolean hasMoreOnTop) {
        setComments(comments, false, hasMoreOnTop);
    }

    /**
     * The thread around the comment that another one answered, with that comment highlighted.
     */
    @Override
    public void setCommentsOnReplay(ArrayList<FeedCommentModel> comments, boolean hasMoreOnTop, String answeredCommentId) {
        setComments(comments, false, hasMoreOnTop);
        for (FeedCommentModel model : comments) {
            // Only the comment whose id equals answeredCommentId gets the flag, and any earlier
            // flag on the others is cleared; answeredCommentId must not be null, as equals is
            // called on it.
            model.setAnimateSelectedBackground(answeredCommentId.equals(model.getId()));
        }
        // This jump ignores the scrolled flag, so it runs on every reply-thread load.
        int position = adapter.findPositionForId(answeredCommentId);
        if (position >= 0) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void removeComment(String commentId) {
        hideCommentLoading();
        // The presenter's list is reused when it is an ArrayList and copied into one otherwise,
        // since setCommentModels takes an ArrayList.
        adapter.setCommentModels(presenter.getCommentsFeedModels() instanceof ArrayList
                ? (ArrayList<FeedCommentModel>) presenter.getCommentsFeedModels()
                : new ArrayList<>(presenter.getCommentsFeedModels()));
    }

    @Override
    public void showLoadingProgressBar() {
        // The button stays disabled at half alpha while a comment request runs. hideCommentLoading
        // restores both when a comment is added, loaded, removed or put back for editing, or when
        // a snackbar error shows.
        sendCommentImageView.setEnabled(false);
        sendCommentImageView.setAlpha(0.5f);
    }

    private void hideCommentLoading() {
        sendCommentImageView.setEnabled(true);
        sendCommentImageView.setAlpha(1f);
    }

    @Override
    public void setCommentToReplay(CommentResponse comment) {
        if (comment == null) {
            replayLayout.setVisibility(View.GONE);
            return;
        }
        replayLayout.setVisibility(View.VISIBLE);
        // The name is null when the comment has no user.
        TextUtils.bindTextView(comment.getCommentUser() == null ? null : comment.getCommentUser().getDisplayName(), replayNameTextView);
    }

    @Override
    public void setEditTextValue(String text) {
        hideCommentLoading();
        commentEditText.setText(text);
        // Puts the cursor after the text, for example at selection 5 for a five-character text, so
        // typing continues at the end.
        commentEditText.setSelection(commentEditText.getText().length());
    }

    @Override
    public void setEditMode(boolean edit) {
        // Only a FeedDetailActivity host is told; in any other activity the call does nothing.
        if (getActivity() instanceof FeedDetailActivity) {
            ((FeedDetailActivity) getActivity()).setInEditMode(edit);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the base class runs its own view teardown.
        presenter.onDestroyFragmentView();
        super.onDestroyView();
    }

    // Events of the rows

    @Subscribe
    public void onVotingClickEvent(FeedEvents.OnVotingClickEvent event) {
        presenter.doVoting(event.getOptionModel().getApiPost().getVoting(), event.getOptionModel().getVotingOption());
    }

    @Subscribe
    public void onVotingQuizEvent(FeedEvents.OnVotingQuizClickEvent event) {
        presenter.doQuizVoting(event.getVoting(), event.getOption());
    }

    @Subscribe
    public void onQuizAnswerClickEvent(FeedEvents.OnQuizAnswerClickEvent event) {
        presenter.doQuizAnswer(event.getQuizQuestion(), event.getAnswerOption(), event.getQuizId(), event.getProgressBar());
    }

    @Subscribe
    public void onPhotoClickEvent(FeedEvents.OnPhotoClickEvent event) {
        // Taps on video attachments are ignored here, and only photos open the photo screen; the
        // selected position must lie within the attachments array.
        if (!event.getAttachments()[event.getSelectedPosition()].isVideo()) {
            FeedNavigator.openFeedPhotoDetailActivity(this, event);
        }
    }

    @Subscribe
    public void onLoadMoreCommentsClickEvent(FeedEvents.OnLoadMoreCommentsClickEvent event) {
        presenter.loadMoreComments();
    }

    @Subscribe
    public void onReplayClickEvent(FeedEvents.OnReplayClickEvent event) {
        presenter.setCommentToReplay(event.getCommentResponse());
        // Focus moves to the input so the reply can be typed right away.
        commentEditText.requestFocus();
    }

    @Subscribe
    public void onReplayNameClickEvent(FeedEvents.OnReplayNameClickEvent event) {
        // Only replies carry an answered comment id; tapping the name on an ordinary comment does
        // nothing.
        if (event.getCommentResponse().getAnsweredCommentId() != null) {
            presenter.loadCommentsForComment(event.getCommentResponse().getAnsweredCommentId());
        }
    }

    /**
     * Copy for every comment; edit and delete for one's own, report for the others'.
     */
    @Subscribe
    public void onCommentActionsShowEvent(FeedEvents.OnCommentActionsShowEvent event) {
        CommentResponse comment = event.getCommentResponse();
        CommentActionsBottomDialog dialog = new CommentActionsBottomDialog(getContext());
        // Which actions the dialog keeps depends on isMine, and its report state on
        // isReportedByMe.
        dialog.hideActionsIfNeeded(comment.isMine());
        dialog.setReportCommentState(comment.isReportedByMe());
        dialog.setCommentActionsListener(new CommentActionsBottomDialog.CommentActionsListener() {
            @Override
            public void onCopyClick() {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The comment text goes to the clipboard as plain text under the label comment.
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.getText()));
            }

            @Override
            public void onDeleteClick() {
                presenter.deleteComment(comment.getId());
            }

            @Override
            public void onReportClick() {
                presenter.sendReport(comment.getId());
            }

            @Override
            public void onEditClick() {
                presenter.setCommentToEdit(comment);
            }
        });
        dialog.show();
    }
}
