/*
 * Renders one poll answer that has an image, laid out as a padded card on a light grey background.
 * bind reads the poll from the model's post, sets padding from the divider position and loads the
 * first image model through its Glide request builder. It marks a checked answer with a check view
 * and medium typeface. It then switches between the vote button and the percentage and progress
 * results, depending on whether voting is still allowed and whether the vote is loading.
 * setAnimate arms a one-shot flag for the next bind, and unbind clears the image request and ends
 * running transitions on the container.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.github.ybq.android.spinkit.style.ThreeBounce;

import org.greenrobot.eventbus.EventBus;

public class FeedVotingPhotoViewHolder extends BaseViewHolder implements FeedVotingAnimated {

    /**
     * Created on the first loading bind and reused afterwards; null until then.
     */
    private ThreeBounce loadingDrawable;
    /**
     * 8dp converted to pixels once per holder. It is always used for the side padding, and for the
     * top or bottom padding depending on the divider position.
     */
    private int defaultPadding = ViewUtils.dpToPx(8);

    /**
     * Supplies the Glide request manager that unbind uses to clear this holder's image load.
     */
    private VotingGlideHelper glideHelper;

    @BindView(R.id.voting_option_title_text_view)
    TextView votingTitleTextView;

    @BindView(R.id.button_layout)
    FrameLayout buttonLayout;

    @BindView(R.id.percentage_text_view)
    TextView percentageTextView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.vote_button)
    Button voteButton;

    @BindView(R.id.container)
    PercentRelativeLayout container;

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    @BindView(R.id.voting_option_image_view)
    ImageView votingOptionImageView;

    @BindView(R.id.check_view)
    View checkView;

    private MainFeedVotingOption votingOption;

    /**
     * Set by setAnimate and cleared by the next bind, so one call animates one rebind.
     */
    private boolean animateHolder = false;

    public FeedVotingPhotoViewHolder(ViewGroup parent, VotingGlideHelper glideHelper) {
        super(parent, R.layout.feed_voting_photo_view_holder);
        // 0xFFEFEFEF is an opaque light grey, visible in the padding that bind sets around the
        // content.
        itemView.setBackgroundColor(0xFFEFEFEF);
        this.glideHelper = glideHelper;
        // Set once here. onVoteClick reads the model from the holder at click time, so the
        // listener does not capture a single model.
        voteButton.setOnClickListener(v -> onVoteClick(FeedVotingPhotoViewHolder.this));
    }

    /**
     * Posts only when an option has been bound and the button itself is VISIBLE, so taps while a
     * vote loads (button INVISIBLE) are dropped.
     */
    public static void onVoteClick(FeedVotingPhotoViewHolder holder) {
        if (holder.votingOption != null && holder.voteButton.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new FeedEvents.OnVotingClickEvent((FeedVotingOptionModel) holder.model));
        }
    }

    @Override
    public final void bind(Object data) {
        FeedVotingOptionModel model = (FeedVotingOptionModel) data;
        super.bind(model);

        MainFeedVoting voting = model.getApiPost().getVoting();

        if (voting != null) {

            // Side padding is always defaultPadding. Position 0 adds it on top, 1 on top and
            // bottom, 2 on the bottom, and any other position leaves both at zero. For example, if
            // defaultPadding is 16px, position 2 gives padding 16, 0, 16, 16.
            int topPadding = 0;
            int bottomPadding = 0;

            switch (model.getDividerPosition()) {
                case 0:
                    topPadding = defaultPadding;
                    break;
                case 1:
                    topPadding = defaultPadding;
                    bottomPadding = defaultPadding;
                    break;
                case 2:
                    bottomPadding = defaultPadding;
                    break;
            }

            itemView.setPadding(defaultPadding, topPadding, defaultPadding, bottomPadding);

            votingOption = model.getVotingOption();
            // Read and reset the flag immediately so it affects only this bind.
            final boolean animate = animateHolder;
            final boolean votingClosed = !voting.isCanVote();
            final boolean loading = votingOption.isLoading();
            animateHolder = false;

            TextUtils.bindTextView(votingOption.getTitle(), votingTitleTextView);

            // Only the first image model is used, and a null entry skips the load.
            FeedImageModel feedImageModel = (FeedImageModel) model.getFeedImageModels().get(0);

            if (feedImageModel != null) {
                feedImageModel.getGlideRequestBuilder().into(votingOptionImageView);
            }

            // Unchecked answers get the regular appearance back, undoing the medium typeface a
            // recycled holder may carry.
            if (votingOption.isChecked()) {
                votingTitleTextView.setTypeface(TextUtils.getRobotoMedium());
            } else {
                votingTitleTextView.setTextAppearance(getContext(), R.style.TextAppearance_VotingRegularText);
            }

            if (animate) {
                // With a null transition, the framework's default transition animates the
                // visibility changes below within container.
                TransitionManager.beginDelayedTransition(container, null);
            }

            checkView.setVisibility(votingOption.isChecked() ? View.VISIBLE : View.GONE);

            // Open voting shows the button, and closed voting hides it and shows the percentage
            // and progress bar.
            buttonLayout.setVisibility(votingClosed ? View.GONE : View.VISIBLE);
            percentageTextView.setVisibility(votingClosed ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(votingClosed ? View.VISIBLE : View.GONE);

            // Two decimals plus a percent sign in the LocaleUtils locale, and the bar gets the
            // truncated whole part, so 42.5 gives 42.50 % and progress 42.
            percentageTextView.setText(String.format(LocaleUtils.getRusLocale(), "%.2f %%",
                    Float.valueOf(votingOption.getPercent())));
            progressBar.setProgress(Float.valueOf(votingOption.getPercent()).intValue());

            // While loading, the bouncing dots become the button layout's background and the
            // button goes INVISIBLE, which also blocks onVoteClick.
            if (loading) {
                if (loadingDrawable == null) {
                    loadingDrawable = new ThreeBounce();
                    loadingDrawable.setColor(itemView.getResources().getColor(R.color.color_accent));
                }

                buttonLayout.setBackground(loadingDrawable);
                loadingDrawable.start();
                voteButton.setVisibility(View.INVISIBLE);
            } else {
                // Stop only an indicator that was created.
                if (loadingDrawable != null) {
                    buttonLayout.setBackground(null);
                    loadingDrawable.stop();
                }
                voteButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void setAnimate() {
        animateHolder = true;
    }

    @Override
    public final void unbind() {
        // Clears the Glide load for the image view and ends transitions still running in the
        // container, so a recycled holder does not finish the previous item's image load or
        // animation.
        glideHelper.getGlideRequests().clear(votingOptionImageView);
        TransitionManager.endTransitions(container);
    }
}
