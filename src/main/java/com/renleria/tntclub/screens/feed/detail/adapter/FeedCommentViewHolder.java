/*
 * Shows one comment row in a feed detail list: the reply-to name, the text, time, author, avatar,
 * like state, moderator badge and an optional highlight. The constructor wires the click sources
 * once, and bind fills the views from a FeedCommentModel each time the holder is reused. Clicks on
 * the row, the text, the reply name and the reply icon post EventBus events carrying the current
 * commentResponse. The like button goes through FeedLikeHandler. When the model asks for it, bind
 * fades the background to a highlight color, and a delayed runnable clears the model's flag and
 * fades it back.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.core.profile.AvatarGlideHelper;
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;
import com.renleria.tntclub.screens.feed.views.LikeLayout;
import com.renleria.tntclub.ui.CustomTypefaceSpan;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.AnimationUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedCommentViewHolder extends BaseViewHolder {

    @BindView(R.id.main_layout)
    ViewGroup mainLayout;
    @BindView(R.id.bottom_separator)
    View bottomSeparator;
    @BindView(R.id.profile_image_view)
    ImageView profileImageView;
    @BindView(R.id.message_text_view)
    TextView messageTextView;
    @BindView(R.id.date_text_view)
    TextView dateTextView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.like_layout)
    LikeLayout likeLayout;
    @BindView(R.id.replay_icon)
    ImageView replayIcon;
    @BindView(R.id.badge_image_view)
    ImageView badgeImageView;

    @Inject
    OpenWebViewMovementMethod openWebViewMovementMethod;
    @Inject
    FeedLikeHandler feedLikeHandler;

    /**
     * Package-visible so the two span classes can read it when tapped. It stays null until the
     * first bind, and each click path checks for that.
     */
    CommentResponse commentResponse;

    /**
     * Holds the last like request, so a new tap can cancel one that is still running.
     */
    private Disposable likeDisposable;

    /**
     * End color of the highlight fade-in.
     */
    private int selectedColor = 0xFFFEF3E1;
    private ObjectAnimator backgroundAnimator;
    private Handler animationHandler = new Handler();
    /**
     * Runs 3000 ms after a highlighted bind. Clearing the flag on the model means a later rebind
     * of the same item will not replay the highlight. Any exception here is swallowed.
     */
    private Runnable animationRunnable = () -> {
        try {
            ((FeedCommentModel) model).setAnimateSelectedBackground(false);
            AnimationUtils.animateBackgroundColor(mainLayout);
        } catch (Exception ignored) {
        }
    };

    private AvatarGlideHelper glideHelper;

    public FeedCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.comment_view_holder);
        glideHelper = AvatarGlideHelper.getInstance();

        // The ClickableSpans set in bind only receive taps when the TextView has a movement
        // method.
        messageTextView.setMovementMethod(openWebViewMovementMethod);
        // throttleFirst passes the first tap and drops the rest within 500 ms. For example, taps
        // at 0, 200 and 600 ms give two like calls. The filter drops taps made before any comment
        // is bound.
        RxView.clicks(likeLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(b -> hasCommentResponse())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onLikeClick());

        replayIcon.setOnClickListener(v -> onReplayClick());

        mainLayout.setOnClickListener(v -> onCommentActionsClick());

        // Fades the highlighted comment background in
        BackgroundColorProperty backgroundProperty = new BackgroundColorProperty();
        // Only the end color is given, so the start comes from BackgroundColorProperty.get.
        // ArgbEvaluator blends each channel separately, because a plain int interpolation between
        // two packed colors would pass through unrelated hues.
        backgroundAnimator = ObjectAnimator.ofInt(mainLayout, backgroundProperty, selectedColor);
        backgroundAnimator.setDuration(500);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        backgroundAnimator.setInterpolator(new DecelerateInterpolator(2f));
    }

    private boolean hasCommentResponse() {
        return commentResponse != null;
    }

    private void onLikeClick() {
        // Cancel the earlier request so only the latest tap's request stays subscribed.
        if (likeDisposable != null && !likeDisposable.isDisposed()) {
            likeDisposable.dispose();
        }

        // The observer's onNext is empty, so nothing here reacts to the response. likeDisposable
        // only serves to cancel the request later.
        likeDisposable = feedLikeHandler.handleClick(likeLayout, commentResponse)
                .subscribeWith(new FeedCommentViewHolderLikeObserver());
    }

    private void onCommentActionsClick() {
        if (commentResponse != null) {
            EventBus.getDefault().post(new FeedEvents.OnCommentActionsShowEvent(commentResponse));
        }
    }


    private void onReplayClick() {
        if (commentResponse != null) {
            EventBus.getDefault().post(new FeedEvents.OnReplayClickEvent(commentResponse));
        }
    }

    @Override
    public final void bind(Object o) {
        // Throws ClassCastException unless the item is a FeedCommentModel.
        BaseFeedViewModel viewModelReal = (BaseFeedViewModel) o;
        super.bind(viewModelReal);
        FeedCommentModel feedCommentModel = (FeedCommentModel) viewModelReal;
        commentResponse = feedCommentModel.getCommentResponse();

        // With a null response, the views keep whatever the previous bind left in them.
        if (commentResponse != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String answeredUserName = commentResponse.getAnsweredUserName();
            if (answeredUserName != null) {
                // A reply to user "Sam" gives the prefix "Sam, ", and both spans cover offsets 0
                // to 5.
                answeredUserName = answeredUserName + ", ";
                builder.append(answeredUserName);
                builder.setSpan(new FeedCommentViewHolderReplyNameSpan(this), 0, answeredUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.roboto_medium)), 0, answeredUserName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The text span starts right after the prefix (5 in the example above), or at 0 when
            // there is no reply name.
            int spanStart = builder.length();
            builder.append(commentResponse.getText());
            // Tapping the text opens the same actions as tapping the row.
            builder.setSpan(new FeedCommentViewHolderCommentActionsSpan(this), spanStart, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextUtils.bindTextView(builder, messageTextView);

            long updateTime = commentResponse.getUpdateTime();
            String relativeTimestampString = TextUtils.getRelativeTimestampString(updateTime);
            TextUtils.bindTextView(relativeTimestampString, dateTextView);

            String profileImageUri = null;

            if (commentResponse.getCommentUser() != null) {
                String displayName = commentResponse.getCommentUser().getDisplayName();
                TextUtils.bindTextView(displayName, nameTextView);

                profileImageUri = commentResponse.getCommentUser().getAvatarId();
            }

            // A null, empty or whitespace-only avatar id falls back to the placeholder image.
            if (profileImageUri != null && !profileImageUri.trim().isEmpty()) {
                glideHelper.loadAvatar(profileImageView, profileImageUri);
            } else {
                profileImageView.setImageResource(R.drawable.ic_no_avatar_comment);
            }

            likeLayout.setLike(commentResponse.isLiked(), commentResponse.getLikeCount());

            // INVISIBLE rather than GONE keeps the separator's space, so the row height does not
            // change.
            bottomSeparator.setVisibility(feedCommentModel.isShowDivider() ? View.VISIBLE : View.INVISIBLE);

            if (commentResponse.isModeratorComment()) {
                badgeImageView.setVisibility(View.VISIBLE);
                badgeImageView.setImageResource(R.drawable.ic_feed_check_in_round);
            } else {
                badgeImageView.setVisibility(View.GONE);
            }

            // Holders are recycled. The runnable reads the current model when it runs, so a
            // leftover run from an earlier item would clear the new item's flag and fade its
            // background. That is why the old animation and runnable are cancelled before anything
            // starts.
            backgroundAnimator.cancel();
            animationHandler.removeCallbacks(animationRunnable);
            if (feedCommentModel.isAnimateSelectedBackground()) {
                mainLayout.setBackgroundColor(Color.WHITE);
                // The fade goes from white to selectedColor over 500 ms, and the runnable fades it
                // back after 3 s.
                backgroundAnimator.start();
                animationHandler.postDelayed(animationRunnable, 3000);
            } else {
                mainLayout.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public final void unbind() {
        // Stops a pending avatar load so it cannot land in this recycled view, then stops the
        // highlight. Clearing the flag keeps the model from highlighting again when it is rebound.
        glideHelper.getGlideRequests().clear(profileImageView);
        backgroundAnimator.cancel();
        animationHandler.removeCallbacks(animationRunnable);
        ((FeedCommentModel) model).setAnimateSelectedBackground(false);
    }
}
