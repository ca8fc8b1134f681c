/*
 * Groups the event types that feed rows post on the default EventBus and the feed screen receives
 * in its @Subscribe methods: opening a post's detail, photo taps, votings, quiz answers, loading
 * more comments and comment actions. Each event carries final fields set in its constructor. The
 * exception is OnGoToDetailClickEvent, whose constructor also writes the static scrollTo. The
 * receiver reads that value through getScrollTo, not from the event, so every reader sees the
 * value from the last such event built, or 0 if none was built.
 */
package com.renleria.tntclub.screens.feed;

import android.widget.ImageView;

import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestionAnswerOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingOptionModel;

/**
 * Events that the feed rows post on the default EventBus for the screen that shows them.
 */
public final class FeedEvents {

    /**
     * Where the post detail opens, from the last OnGoToDetailClickEvent: 0 text, 1 read more,
     * 2 comments, 3 next quiz question, 4 quiz result.
     */
    private static int scrollTo;

    /**
     * The private constructor leaves the class as a holder of nested event types and the shared
     * scrollTo.
     */
    private FeedEvents() {
    }

    public static int getScrollTo() {
        // Also read when a video photo is tapped, so that path reuses the position set by the last
        // detail event.
        return scrollTo;
    }

    public static final class OnGoToDetailClickEvent {
        private final MainFeedPost mainFeedPost;

        public OnGoToDetailClickEvent(int scrollTo, MainFeedPost mainFeedPost) {
            // The static is written when the event is built, before it is posted, so the
            // subscriber's getScrollTo call returns this value. For example, a tap on a post's
            // comments builds the event with 2, and the detail opens at the comments.
            FeedEvents.scrollTo = scrollTo;
            this.mainFeedPost = mainFeedPost;
        }

        public MainFeedPost getMainFeedPost() {
            return mainFeedPost;
        }
    }

    /**
     * A photo of a post: the tapped index, the image views of the row (for the transition) and the
     * row's adapter position.
     */
    public static final class OnPhotoClickEvent {
        private final MainFeedPost feedPost;
        private final int selectedPosition;
        private final ImageView[] imageViews;
        private final int adapterPosition;
        /**
         * The receiver indexes attachments with selectedPosition to decide between a video and a
         * photo, so selectedPosition must be a valid index into this array.
         */
        private final MainFeedAttachment[] attachments;

        public OnPhotoClickEvent(MainFeedPost feedPost, int selectedPosition, ImageView[] imageViews, int adapterPosition, MainFeedAttachment[] attachments) {
            this.feedPost = feedPost;
            this.selectedPosition = selectedPosition;
            // The row's array is stored as given, so any later change the row makes to it shows
            // through the event.
            this.imageViews = imageViews;
            this.adapterPosition = adapterPosition;
            this.attachments = attachments;
        }

        public MainFeedPost getFeedPost() {
            return feedPost;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public ImageView[] getImageViews() {
            return imageViews;
        }

        public int getAdapterPosition() {
            return adapterPosition;
        }

        public MainFeedAttachment[] getAttachments() {
            return attachments;
        }
    }

    public static final class OnVotingClickEvent {
        /**
         * The receiver takes both the post's voting and the chosen option from this one model.
         */
        private final FeedVotingOptionModel optionModel;

        public OnVotingClickEvent(FeedVotingOptionModel optionModel) {
            this.optionModel = optionModel;
        }

        public FeedVotingOptionModel getOptionModel() {
            return optionModel;
        }
    }

    public static final class OnVotingQuizClickEvent {
        private final MainFeedVoting voting;
        private final MainFeedVotingOption option;

        public OnVotingQuizClickEvent(MainFeedVoting voting, MainFeedVotingOption option) {
            // Voting and option are handed on unchanged to the presenter's quiz-voting call.
            this.voting = voting;
            this.option = option;
        }

        public MainFeedVoting getVoting() {
            return voting;
        }

        public MainFeedVotingOption getOption() {
            return option;
        }
    }

    /**
     * An answer of a quiz question; progressBar is the quiz's progress array, updated in place
     * when the answer is known.
     */
    public static final class OnQuizAnswerClickEvent {
        private final MainFeedQuizQuestion quizQuestion;
        private final MainFeedQuizQuestionAnswerOption answerOption;
        /**
         * quizId travels with the answer so the presenter knows which quiz the question belongs
         * to.
         */
        private final long quizId;
        private final int[] progressBar;

        public OnQuizAnswerClickEvent(MainFeedQuizQuestion quizQuestion, MainFeedQuizQuestionAnswerOption answerOption, long quizId, int[] progressBar) {
            this.quizQuestion = quizQuestion;
            this.answerOption = answerOption;
            this.quizId = quizId;
            // The array is stored by reference, so the presenter and the row that built the event
            // work on the same array.
            this.progressBar = progressBar;
        }

        public MainFeedQuizQuestion getQuizQuestion() {
            return quizQuestion;
        }

        public MainFeedQuizQuestionAnswerOption getAnswerOption() {
            return answerOption;
        }

        public long getQuizId() {
            return quizId;
        }

        public int[] getProgressBar() {
            return progressBar;
        }
    }

    /**
     * Carries no data; the event's type is the whole signal.
     */
    public static final class OnLoadMoreCommentsClickEvent {
    }

    /**
     * Base of the comment events. Its constructor is package-private, so only classes in this
     * package can extend it, while the public subclasses below can be built anywhere.
     */
    public abstract static class CommentEvent {
        private final CommentResponse commentResponse;

        CommentEvent(CommentResponse commentResponse) {
            // The tapped comment object itself is kept, so a handler that changes it changes the
            // model the row shows.
            this.commentResponse = commentResponse;
        }

        public CommentResponse getCommentResponse() {
            return commentResponse;
        }
    }

    /** A tap on a comment: its actions sheet. */
    public static final class OnCommentActionsShowEvent extends CommentEvent {
        public OnCommentActionsShowEvent(CommentResponse commentResponse) {
            super(commentResponse);
        }
    }

    /** The reply button of a comment. */
    public static final class OnReplayClickEvent extends CommentEvent {
        public OnReplayClickEvent(CommentResponse commentResponse) {
            super(commentResponse);
        }
    }

    /** The name of the comment that a comment replies to: shows that comment. */
    public static final class OnReplayNameClickEvent extends CommentEvent {
        public OnReplayNameClickEvent(CommentResponse commentResponse) {
            super(commentResponse);
        }
    }
}
