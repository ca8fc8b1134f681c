/*
 * Renders one answer option of a feed poll that has no image, switching between a vote button and
 * a results row with a percentage and progress bar. bind reads the poll from the option model's
 * post and picks a divider background. It marks the user's answer, then chooses what to show from
 * the poll status, whether voting is still allowed and whether this option's vote is loading.
 * setAnimate arms a one-shot flag that the next bind consumes to animate the switch. Vote button
 * clicks are posted to the default EventBus as a voting click event.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;
import com.renleria.tntclub.screens.feed.views.MinTextWidthTextView;
import com.renleria.tntclub.utils.LocaleUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.github.ybq.android.spinkit.style.ThreeBounce;

import org.greenrobot.eventbus.EventBus;

public class FeedVotingNoPhotoViewHolder extends BaseViewHolder implements FeedVotingAnimated {

    /**
     * Created on the first loading bind and reused by later binds of this holder. It stays null
     * until then, which is why the non-loading branch checks it before stopping.
     */
    private ThreeBounce loadingDrawable;

    @BindView(R.id.animation_layout)
    ViewGroup animationLayout;

    @BindView(R.id.root_view)
    ViewGroup rootView;

    @BindView(R.id.voting_title_text_view)
    TextView votingTitleTextView;

    @BindView(R.id.button_layout)
    FrameLayout buttonLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.controls_layout)
    RelativeLayout controlsLayout;

    @BindView(R.id.percentage_text_view)
    MinTextWidthTextView percentageTextView;

    @BindView(R.id.vote_button)
    Button voteButton;

    /**
     * The option from the latest bind that had a poll. It is null until then, which lets
     * onVoteClick ignore clicks on a holder never bound to a poll.
     */
    private MainFeedVotingOption votingOption;

    /**
     * One-shot flag: setAnimate sets it, and bind reads and clears it, so only the bind that
     * follows a setAnimate call animates.
     */
    private boolean animateHolder = false;

    public FeedVotingNoPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_voting_no_photo_view_holder);
    }

    private void highlightSelectedAnswer() {
        // Relies on votingOption having been set by bind. A checked answer gets a 20dp check icon
        // after the title and the medium typeface, and the icon's animation starts if it is
        // animatable. An unchecked answer has the icon removed and the regular text appearance
        // restored, undoing styling that a recycled holder may carry.
        if (votingOption.isChecked()) {

            int size = ViewUtils.dpToPx(20);

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_feed_check_in_round);
            // setCompoundDrawables, unlike the intrinsic-bounds variant, uses the drawable's own
            // bounds, so the icon is sized here to a 20dp square.
            drawable.setBounds(0, 0, size, size);

            votingTitleTextView.setCompoundDrawablePadding(20);
            votingTitleTextView.setCompoundDrawables(null, null, drawable, null);
            votingTitleTextView.setTypeface(TextUtils.getRobotoMedium());

            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                animatable.start();
            }
        } else {
            votingTitleTextView.setCompoundDrawables(null, null, null, null);
            votingTitleTextView.setTextAppearance(getContext(), R.style.TextAppearance_VotingRegularText);
        }
    }

    /**
     * Shows the percent with two decimals and a literal percent sign in the LocaleUtils locale,
     * and fills the bar with the truncated whole part. For example, a percent of 42.5 gives the
     * text 42.50 % (with that locale's decimal separator) and progress 42.
     */
    private void setProgress() {
        percentageTextView.setText(String.format(LocaleUtils.getRusLocale(), "%.2f %%",
                Float.valueOf(votingOption.getPercent())));
        progressBar.setProgress(Float.valueOf(votingOption.getPercent()).intValue());
    }

    @Override
    public final void bind(Object data) {
        FeedVotingOptionModel model = (FeedVotingOptionModel) data;
        super.bind(model);

        MainFeedVoting voting = model.getApiPost().getVoting();

        if (voting != null) {

            // -1 means no divider. Any position other than 0 (top), 1 (top and bottom) or 2
            // (bottom) leaves it at -1 and clears the background, so a recycled holder drops its
            // previous divider.
            int backgroundRes = -1;

            switch (model.getDividerPosition()) {
                case 0:
                    backgroundRes = R.drawable.feed_voting_bg_top_divider;
                    break;
                case 1:
                    backgroundRes = R.drawable.feed_voting_bg_top_bottom_divider;
                    break;
                case 2:
                    backgroundRes = R.drawable.feed_voting_bg_bottom_divider;
                    break;
            }

            if (backgroundRes != -1) {
                rootView.setBackgroundResource(backgroundRes);
            } else {
                rootView.setBackground(null);
            }

            votingOption = model.getVotingOption();
            TextUtils.bindTextView(votingOption.getTitle(), votingTitleTextView);

            // Snapshot the flag and reset it at once so it applies to this bind only.
            final boolean animate = animateHolder;
            final boolean votingClosed = !voting.isCanVote();
            final boolean loading = votingOption.isLoading();
            animateHolder = false;

            // Voting finished: always show the results
            if (voting.getStatus().equals(VotingStatus.Result.Companion)) {
                // INVISIBLE rather than GONE keeps the button area's space in the layout while the
                // results row is shown.
                controlsLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.INVISIBLE);
                highlightSelectedAnswer();
                setProgress();
            } else {
                highlightSelectedAnswer();

                // beginDelayedTransition with a null transition uses the framework's default
                // transition, animating the visibility changes made below inside animationLayout.
                if (animate) {
                    TransitionSet transitionSet = new TransitionSet();
                    transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
                    transitionSet.addTransition(new Fade(Fade.OUT));
                    transitionSet.addTransition(new Fade(Fade.IN));
                    TransitionManager.beginDelayedTransition(animationLayout, null);
                }

                // Open voting shows the button layout, and closed voting (canVote false) shows the
                // results row instead. Progress is set in both cases so the values are ready
                // whenever the row is visible.
                buttonLayout.setVisibility(votingClosed ? View.GONE : View.VISIBLE);
                controlsLayout.setVisibility(votingClosed ? View.VISIBLE : View.GONE);
                setProgress();

                // While this option's vote is in flight, the bouncing dots take the button's
                // place. The button goes INVISIBLE, which also makes onVoteClick ignore taps.
                if (loading) {
                    if (loadingDrawable == null) {
                        loadingDrawable = new ThreeBounce();
                        loadingDrawable.setColor(itemView.getResources().getColor(R.color.color_accent));
                    }
                    buttonLayout.setBackground(loadingDrawable);
                    loadingDrawable.start();
                    voteButton.setVisibility(View.INVISIBLE);
                } else {
                    // Only detach and stop the indicator if one was ever created.
                    if (loadingDrawable != null) {
                        buttonLayout.setBackground(null);
                        loadingDrawable.stop();
                    }
                    voteButton.setVisibility(View.VISIBLE);
                }
            }
            // Re-set on every bind so the listener carries the model of the current item.
            voteButton.setOnClickListener(v -> onVoteClick(FeedVotingNoPhotoViewHolder.this, model));


        }

    }

    /**
     * Posts only if the holder has been bound to a poll option and the button itself is VISIBLE.
     * Because the button is INVISIBLE during loading, repeated taps are dropped.
     */
    public static void onVoteClick(FeedVotingNoPhotoViewHolder holder, BaseFeedViewModel model) {
        if (holder.votingOption != null && holder.voteButton.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new FeedEvents.OnVotingClickEvent((FeedVotingOptionModel) model));
        }
    }

    /**
     * Call before the holder is rebound; the flag is consumed by that next bind.
     */
    @Override
    public final void setAnimate() {
        animateHolder = true;
    }
}
