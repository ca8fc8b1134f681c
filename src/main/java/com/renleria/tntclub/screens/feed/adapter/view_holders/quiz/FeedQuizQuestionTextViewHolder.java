/*
 * Shows the text of one quiz question in the feed. From the second question on, the text is
 * prefixed with a bold question-number string built from a string resource and the question's
 * position. The first question shows its text alone.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizQuestionTextModel;
import com.renleria.tntclub.utils.TextUtils;

public class FeedQuizQuestionTextViewHolder extends BaseViewHolder {

    @BindView(R.id.text_view)
    TextView textView;

    public FeedQuizQuestionTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_question_text_view_holder);
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel viewModel = (BaseFeedViewModel) object;

        super.bind(viewModel);

        FeedQuizQuestionTextModel questionTextModel = (FeedQuizQuestionTextModel) viewModel;
        MainFeedQuizQuestion quizQuestion = questionTextModel.getQuestion();

        SpannableStringBuilder text = new SpannableStringBuilder();

        if (quizQuestion.getPosition() != 1) {
            text.append(TntApp.getAppContext().getString(R.string.feed_quiz_question_number, quizQuestion.getPosition()));
            // The span is set before the space and question text are appended, and its exclusive
            // end keeps text added after it from becoming bold.
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.append(" ");
        }

        // Appended in both branches, so the question text always follows any prefix without bold
        // styling.
        text.append(quizQuestion.getText());

        TextUtils.bindTextView(text, textView);
    }
}
