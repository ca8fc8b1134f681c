/*
 * Shows the text and poll question of a feed post, hiding each view whose text is missing or
 * blank. Both views share the injected movement method for touch handling on their HTML text. A
 * click on either view that is not a text selection posts a go-to-detail event for the bound post
 * on the default EventBus.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import com.renleria.tntclub.utils.TextUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedVotingTextViewHolder extends BaseViewHolder {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.question_text_view)
    TextView questionTextView;

    @Inject
    OpenWebViewMovementMethod openWebViewMovementMethod;

    public FeedVotingTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_voting_text_view_holder);

        titleTextView.setMovementMethod(openWebViewMovementMethod);
        questionTextView.setMovementMethod(openWebViewMovementMethod);

        titleTextView.setOnClickListener(v -> onTextClick(FeedVotingTextViewHolder.this, v));
        questionTextView.setOnClickListener(v -> onTextClick(FeedVotingTextViewHolder.this, v));
    }

    /**
     * getSelectionStart and getSelectionEnd return -1 when the text has no selection, so both at
     * -1 means a plain tap. The model is read from the holder at click time.
     */
    public static void onTextClick(FeedVotingTextViewHolder holder, View v) {
        TextView textView = (TextView) v;
        // Open the post only when the click isn't a text selection
        if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
            EventBus.getDefault().post(new FeedEvents.OnGoToDetailClickEvent(0, ((BaseFeedViewModel) holder.model).getApiPost()));
        }
    }

    @Override
    public final void bind(Object data) {
        BaseFeedViewModel model = (BaseFeedViewModel) data;
        super.bind(model);

        MainFeedPost apiPost = model.getApiPost();

        // title text
        if (apiPost.getText() == null || apiPost.getText().trim().isEmpty()) {
            // Null, empty or whitespace-only text, such as "  ", hides the title; otherwise the
            // text is rendered as HTML.
            titleTextView.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly because a recycled holder may have been hidden by an
            // earlier bind.
            titleTextView.setVisibility(View.VISIBLE);
            TextUtils.bindTextViewAsHtml(apiPost.getText(), titleTextView);
        }

        // question text
        if (apiPost.getVoting() == null || apiPost.getVoting().getQuestion() == null || apiPost.getVoting().getQuestion().trim().isEmpty()) {
            // A post without a poll, or with a null or blank question, hides the question view.
            questionTextView.setVisibility(View.GONE);
        } else {
            questionTextView.setVisibility(View.VISIBLE);
            TextUtils.bindTextViewAsHtml(apiPost.getVoting().getQuestion(), questionTextView);
        }
    }
}
