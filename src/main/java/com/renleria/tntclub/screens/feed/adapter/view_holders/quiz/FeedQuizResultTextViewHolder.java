/*
 * Shows the final text of a quiz, taken from the post's final quiz text or, when that is null or
 * blank, from the post's own text. The placeholders q1 and q2 are then filled with the
 * right-answer and total-question counts.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.utils.TextUtils;

public class FeedQuizResultTextViewHolder extends BaseViewHolder {
    
    @BindView(R.id.text_view)
    TextView textView;

    public FeedQuizResultTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_result_text_view_holder);
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel viewModel = (BaseFeedViewModel) object;

        super.bind(viewModel);

        String text = viewModel.getApiPost().getFinalQuizText();

        if (text == null || text.trim().isEmpty()) {
            text = viewModel.getApiPost().getText();
        }

        if (text != null) {
            // Every occurrence is replaced: with 3 right answers out of 5 questions, "q1 of q2"
            // reads "3 of 5".
            text = text.replace("q1", String.valueOf(viewModel.getApiPost().getMainFeedQuizInfo().getRightAnswersCount()));
            text = text.replace("q2", String.valueOf(viewModel.getApiPost().getMainFeedQuizInfo().getTotalQuestionsCount()));
        }

        TextUtils.bindTextView(text, textView);
    }
}
