/*
 * Shows a button under a feed quiz that leads either to the next question or to the quiz results,
 * and posts a detail-click event on the default EventBus when tapped. Bind decides which of the
 * two the button means and stores that choice for the click handler.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;

import org.greenrobot.eventbus.EventBus;

public class FeedQuizDetailButtonViewHolder extends BaseViewHolder {
    @BindView(R.id.detail_button)
    Button detailButton;

    /**
     * Decided in bind and read on click, so a tap acts on the counts from the last bind.
     */
    private boolean showResult;

    public FeedQuizDetailButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_detail_button_view_holder);
        detailButton.setOnClickListener(view ->
                FeedQuizDetailButtonViewHolder.onDetailButtonClick(this));
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel viewModel = (BaseFeedViewModel) object;
        super.bind(viewModel);

        int questionCount = viewModel.getApiPost().getMainFeedQuizInfo().getTotalQuestionsCount();
        int questionAnswered = viewModel.getApiPost().getMainFeedQuizInfo().getTotalAnswersCount();
        // Results show only when every question is answered and at least one is: 5 of 5 gives
        // results, while 3 of 5 and 0 of 0 give the next-question label and detail type 3.
        showResult = questionAnswered == questionCount;
        if(questionAnswered==0)
            showResult = false;
        detailButton.setText(showResult ? R.string.feed_quiz_answer_show_results
                                        : R.string.feed_quiz_answer_next_button);
    }

    private static void onDetailButtonClick(FeedQuizDetailButtonViewHolder viewHolder) {
        // Detail type: 4 - quiz result, 3 - next question
        FeedEvents.OnGoToDetailClickEvent event =
                new FeedEvents.OnGoToDetailClickEvent(viewHolder.showResult
                        ? 4
                        : 3,
                        ((BaseFeedViewModel) viewHolder.model).getApiPost());
        EventBus.getDefault().post(event);
    }
}
