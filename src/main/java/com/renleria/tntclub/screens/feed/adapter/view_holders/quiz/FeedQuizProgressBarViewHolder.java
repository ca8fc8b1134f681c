/*
 * Shows a quiz's answer progress as an answered/total label and a row of bars. Bind reads the
 * per-question values from the post's quiz info, marks the current question as in progress when it
 * has no answer yet, and passes the result to the progress bar view.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizInfo;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizProgressBarModel;
import com.renleria.tntclub.screens.feed.views.QuizProgressBar;
import com.renleria.tntclub.utils.TextUtils;

public class FeedQuizProgressBarViewHolder extends BaseViewHolder {

    @BindView(R.id.quiz_progress_bar)
    QuizProgressBar quizProgressBar;
    @BindView(R.id.progress_bar_text_view)
    TextView progressBarTextView;

    public FeedQuizProgressBarViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_progress_bar_view_holder);
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel viewModel = (BaseFeedViewModel) object;
        super.bind(viewModel);

        FeedQuizProgressBarModel progressBarModel = (FeedQuizProgressBarModel) viewModel;

        MainFeedQuizInfo quizInfo = viewModel.getApiPost().getMainFeedQuizInfo();

        int[] progressBarModels = quizInfo.getProgressBar();
        // The position is 1-based, so it matches the index i where i + 1 equals it.
        int currentPosition = progressBarModel.getCurrentPosition();

        // Gives text such as 2/5 for two answers out of five questions.
        String answerProgressText = quizInfo.getTotalAnswersCount() + "/" +
                quizInfo.getTotalQuestionsCount();

        TextUtils.bindTextView(answerProgressText, progressBarTextView);

        // Values go into a new array so the quiz info's own array stays unchanged; with values 1,
        // 0, 0 and current position 2 the bars become 1, 2, 0.
        int[] bars = new int[progressBarModels.length];
        for (int i = 0; i < progressBarModels.length; i++) {
            int rate = progressBarModels[i];
            // Unanswered current question is marked as the one in progress
            if (i + 1 == currentPosition && rate == 0) {
                rate = 2;
            }
            bars[i] = rate;
        }

        quizProgressBar.setProgressValue(bars);
    }
}
