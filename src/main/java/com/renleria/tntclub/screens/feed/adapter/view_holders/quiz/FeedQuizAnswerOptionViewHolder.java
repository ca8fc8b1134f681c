/*
 * Shows one answer option of a feed quiz question as a row with its text, a status circle and a
 * loading spinner, and reports taps to the rest of the screen. A tap builds an answer-click event
 * from the bound model and posts it on the default EventBus. Each bind maps the option's status,
 * and the statuses of its sibling answers, to a circle status. It animates that change only when
 * setAnimate was called before the bind and the option is not loading.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedEvents;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.utils.TextUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;

public class FeedQuizAnswerOptionViewHolder extends BaseViewHolder implements FeedQuizAnimated {

    @BindView(R.id.option_text_view)
    TextView optionTextView;
    @BindView(R.id.circle_view)
    QuizAnswerOptionCircleView circleView;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.animation_layout)
    ViewGroup animationLayout;

    /**
     * Set by setAnimate and cleared at the end of every bind, so one call animates only the next
     * bind.
     */
    private boolean animateHolder;

    public FeedQuizAnswerOptionViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_answer_option_view_holder);
        itemView.setOnClickListener(v ->
                onAnswerOptionClick(this));
    }

    /**
     * Reads the model at tap time, so the event carries whatever was bound last; the quiz id and
     * progress array come from the post that owns the question.
     */
    private static void onAnswerOptionClick(FeedQuizAnswerOptionViewHolder viewHolder) {
        FeedQuizAnswerOptionModel viewModel = (FeedQuizAnswerOptionModel) viewHolder.model;
        FeedEvents.OnQuizAnswerClickEvent event = new FeedEvents.OnQuizAnswerClickEvent(
                viewModel.getQuizQuestion(),
                viewModel.getAnswerOption(),
                viewModel.getApiPost().getQuizId(),
                viewModel.getApiPost().getMainFeedQuizInfo().getProgressBar()
        );
        EventBus.getDefault().post(event);
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel viewModel = (BaseFeedViewModel) object;
        super.bind(viewModel);
        FeedQuizAnswerOptionModel answerViewModel = (FeedQuizAnswerOptionModel) viewModel;

        // Starts at 0, which equals STATUS_NORMAL, so an option status outside 0 to 2 draws the
        // normal circle.
        int status = 0;
        boolean isLoading = answerViewModel.isLoading();

        String text = answerViewModel.getAnswerOption().getText();

        TextUtils.bindTextView(text, optionTextView);

        // Option status: 0 - normal, 1 - selected, 2 - right answer
        switch (answerViewModel.getAnswerOption().getOptionStatus()) {
            case 0:
                status = QuizAnswerOptionCircleView.STATUS_NORMAL;
                break;
            // A selected option becomes STATUS_DONE once any answer of the same question has
            // status 2: with answer statuses 1, 0, 2 the selected one turns DONE, while 1, 0, 0
            // leave it SELECTED.
            case 1: {
                status = QuizAnswerOptionCircleView.STATUS_SELECTED;

                for (MainFeedQuizQuestionAnswerOption answerOption : answerViewModel.getQuizQuestion()
                        .getAnswers()) {
                    if (answerOption.getOptionStatus() == 2) {
                        status = QuizAnswerOptionCircleView.STATUS_DONE;
                        break;
                    }
                }

                break;
            }
            case 2:
                status = QuizAnswerOptionCircleView.STATUS_ANSWERED;
                break;
        }

        // The delayed transition fades the spinner, circle and text together over 200 ms when
        // their visibility changes below.
        if (animateHolder) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.setDuration(200);
            transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transitionSet.addTransition(new Fade(Fade.OUT));
            transitionSet.addTransition(new Fade(Fade.IN));

            TransitionManager.beginDelayedTransition(animationLayout, transitionSet);
        }

        // While loading the circle is hidden, so its status is set without animation.
        if (!isLoading && animateHolder) {
            circleView.animateStatus(status);
        } else {
            circleView.setStatus(status);
        }
        animateHolder = false;

        // INVISIBLE rather than GONE keeps each view's space, so swapping the spinner with the
        // circle and text does not resize the row.
        spinKitView.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        circleView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        optionTextView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    public void setAnimate() {
        animateHolder = true;
    }
}
