/*
 * Renders one comment row. bind fills the message, date, author name, avatar, like state, divider
 * and moderator badge from the model's CommentResponse, and can flash the row background. Taps on
 * the reply name or the comment text are posted to the default EventBus as FeedEvents carrying the
 * bound comment. The background animator, handler and runnable are shared between bind and unbind,
 * and both stop them, so a recycled row never keeps an earlier highlight.
 */
package com.renleria.tntclub.screens.comments.adapter.views;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.core.profile.AvatarGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel;
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.screens.feed.views.LikeLayout;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.TextUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CommentViewHolder extends BaseViewHolder {

    @Inject
    FeedLikeHandler feedLikeHandler;
    @Inject
    OpenWebViewMovementMethod openWebViewMovementMethod;
    @BindView(R.id.main_layout)
    ViewGroup mainLayout;
    @BindView(R.id.profile_image_view)
    ImageView profileImageView;
    @BindView(R.id.badge_image_view)
    ImageView badgeImageView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.message_text_view)
    TextView messageTextView;
    @BindView(R.id.date_text_view)
    TextView dateTextView;
    @BindView(R.id.bottom_separator)
    View bottomSeparator;
    @BindView(R.id.replay_icon)
    ImageView replayIcon;
    @BindView(R.id.like_layout)
    LikeLayout likeLayout;

    /**
     * The click spans read this field when tapped, so a click reports the comment bound at that
     * moment, not the one bound when the span was built.
     */
    CommentResponse commentResponse;

    private AvatarGlideHelper glideHelper;
    private Disposable likeDisposable;
    /**
     * These three drive the selected-row highlight. bind and unbind both stop them together: the
     * animator is cancelled and the runnable removed.
     */
    private ObjectAnimator backgroundAnimator;
    private Handler animationHandler;
    private Runnable animationRunnable;
    private int selectedColor;

    @Override
    public final void bind(Object object) {

        final FeedCommentModel model = (FeedCommentModel) object;

        super.bind(model);

        commentResponse = model.getCommentResponse();
        // A model without a CommentResponse leaves every view as it was.
        if (commentResponse != null) {

            SpannableStringBuilder messageTextViewSpannable = new SpannableStringBuilder();

            String replayString = commentResponse.getAnsweredUserName();
            // A reply gets a bold, clickable prefix. For example, the answered name Ann becomes
            // "Ann, ", so both spans cover indices 0 to 5 and the comment text starts at 5.
            if (replayString != null) {
                replayString += ", ";
                messageTextViewSpannable.append(replayString);

                ClickableSpan replayNameClickableSpan = new ClickableSpan() {
                    // Left empty so the span keeps the normal text colour and draws no underline,
                    // which ClickableSpan's default styling would add.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }

                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new FeedEvents.OnReplayNameClickEvent(commentResponse));
                    }
                };

                // SPAN_INCLUSIVE_EXCLUSIVE takes in text inserted at the start but not text
                // appended at the end, so the comment text added next stays outside the name span.
                messageTextViewSpannable.setSpan(replayNameClickableSpan, 0, replayString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                messageTextViewSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, replayString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int commentTextStartIndex = messageTextViewSpannable.length();
            messageTextViewSpannable.append(commentResponse.getText());

            ClickableSpan commentClickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                }

                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new FeedEvents.OnCommentActionsShowEvent(commentResponse));
                }
            };

            messageTextViewSpannable.setSpan(commentClickableSpan, commentTextStartIndex, messageTextViewSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextUtils.bindTextView(messageTextViewSpannable, messageTextView);

            String dateString = TextUtils.getRelativeTimestampString(commentResponse.getUpdateTime());
            TextUtils.bindTextView(dateString, dateTextView);

            // Stays null when the comment has no user; in that case the name view is not rewritten
            // here.
            String userAvatarId = null;
            if (commentResponse.getCommentUser() != null) {
                TextUtils.bindTextView(commentResponse.getCommentUser().getDisplayName(), nameTextView);
                userAvatarId = commentResponse.getCommentUser().getAvatarId();
            }

            // If the user is missing, or the avatar id is null or only spaces, the placeholder
            // drawable is shown; otherwise the helper loads the avatar by id.
            if (userAvatarId == null || userAvatarId.trim().isEmpty()) {
                profileImageView.setImageResource(R.drawable.ic_no_avatar_comment);
            } else {
                glideHelper.loadAvatar(profileImageView, userAvatarId);
            }

            likeLayout.setLike(commentResponse.isLiked(), commentResponse.getLikeCount());

            bottomSeparator.setVisibility(model.isShowDivider() ? View.VISIBLE : View.INVISIBLE);
            if (commentResponse.isModeratorComment()) {
                badgeImageView.setVisibility(View.VISIBLE);
                badgeImageView.setImageResource(R.drawable.ic_comment_bage_check);
            } else {
                badgeImageView.setVisibility(View.GONE);
            }

            // Stopping any running flash and pending runnable first means a recycled holder starts
            // clean, and only the current model's flag decides whether a new flash runs.
            backgroundAnimator.cancel();
            animationHandler.removeCallbacks(animationRunnable);

            // When flagged, the flash restarts from white and the runnable is scheduled 3000 ms
            // later.
            if (model.isAnimateSelectedBackground()) {
                mainLayout.setBackgroundColor(Color.WHITE);
                backgroundAnimator.start();
                animationHandler.postDelayed(animationRunnable, 3000);
            } else {
                mainLayout.setBackgroundColor(Color.WHITE);
            }

        }
    }

    @Override
    public final void unbind() {
        // Clearing the Glide request stops a late avatar load from landing in a reused ImageView.
        glideHelper.getGlideRequests().clear(profileImageView);
        backgroundAnimator.cancel();
        // Afterwards the model's flag is reset, so the highlight plays only once. Binding the same
        // model again shows a plain white background.
        animationHandler.removeCallbacks(animationRunnable);
        ((FeedCommentModel) model).setAnimateSelectedBackground(false);
    }

    protected CommentViewHolder() {
        super(null);
    }

}
