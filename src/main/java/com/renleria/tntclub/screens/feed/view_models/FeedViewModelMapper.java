/*
 * Turns one MainFeedPost into the ordered list of row view models shown for it: an optional
 * header, then either quiz rows or attachment, voting or text rows, then an optional partner
 * button, and always a footer and a bottom shadow. The fromDetail flag, set by the public
 * constructor and cleared by setFromDetail, decides several of these choices. It switches the quiz
 * to its full multi-question layout, allows a lone video to become a VideoModel and selects the
 * detail footer. handleAttachment picks a photo grid layout from the attachment count and the
 * aspect ratio of the first one or two images. handleVoting sorts the post's own options array in
 * place when the voting is marked sorted.
 */
package com.renleria.tntclub.screens.feed.view_models;

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizInfo;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizQuestion;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingStatus;
import com.renleria.tntclub.screens.feed.view_models.imp.FeedBottomShadowModel;
import com.renleria.tntclub.screens.feed.view_models.imp.FeedExpandableTextModel;
import com.renleria.tntclub.screens.feed.view_models.imp.FeedPartnerButtonModel;
import com.renleria.tntclub.screens.feed.view_models.imp.footer.FeedLikeCommentFooterModel;
import com.renleria.tntclub.screens.feed.view_models.imp.footer.FeedLikeDetailFooterModel;
import com.renleria.tntclub.screens.feed.view_models.imp.footer.FeedLikeFooterModel;
import com.renleria.tntclub.screens.feed.view_models.imp.header.FeedProjectHeaderModel;
import com.renleria.tntclub.screens.feed.view_models.imp.header.FeedRoundHeaderModel;
import com.renleria.tntclub.screens.feed.view_models.imp.header.FeedSquareHeaderModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto2HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto2SquareModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto2VerticalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto3HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto3VerticalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto4HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto4SquareModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto4VerticalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto5HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto5SquareModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto6HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto6SquareModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto7HorizontalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhoto7VerticalModel;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhotoInstagramm;
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhotoModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizAnswerOptionModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizDetailButtonModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizProgressBarModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizQuestionTextModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizResultTextModel;
import com.renleria.tntclub.screens.feed.view_models.imp.quiz.FeedQuizSeparatorModel;
import com.renleria.tntclub.screens.feed.view_models.imp.video.VideoModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingNoPhotoModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingPhotoModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuiz;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingQuizAnswerTextModel;
import com.renleria.tntclub.screens.feed.view_models.imp.voting.FeedVotingTextModel;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FeedViewModelMapper {
    /**
     * Defaults to false. This includes mappers built through the no-argument constructor, which
     * the generated factory uses.
     */
    private boolean fromDetail;

    /**
     * Package-private and leaves fromDetail false, so instances created by the factory produce the
     * feed layout.
     */
    FeedViewModelMapper() {
    }

    public FeedViewModelMapper(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }

    /**
     * Sets the flag to false. Later calls then build the feed layout: compact quiz, no VideoModel,
     * and a like-only or like/comment footer.
     */
    public final void setFromDetail() {
        this.fromDetail = false;
    }

    /**
     * The list order is the row order on screen. The header row is added only when the post
     * carries header data.
     */
    public final ArrayList<BaseFeedViewModel> feedViewModelsFromApiModel(MainFeedPost post) {
        ArrayList<BaseFeedViewModel> list = new ArrayList<>();
        if (post.getHeader() != null)
            list.add(handleHeader(post));
        // The quiz branch needs both type "interactive" and quiz info. An interactive post without
        // quiz info falls through to the else branch, where it gets attachment rows plus voting
        // rows.
        if (ObjectUtils.equals(post.getType(), "interactive") && post.getMainFeedQuizInfo() != null) {
            ArrayList<BaseFeedViewModel> quizModels = handleQuiz(post);
            list.addAll(quizModels);
        } else {
            if (post.getAttachments() != null && post.getAttachments().length > 0) {
                // A single video becomes a VideoModel only when fromDetail is set. Otherwise it
                // reaches handleAttachment and, with one attachment, becomes a FeedPhotoModel.
                if (post.getAttachments().length == 1 && post.getAttachments()[0].isVideo() && fromDetail)
                    list.add(new VideoModel(post.getId(), post));
                else if (post.getAttachments().length > 1 && isGalleryTypeSlider(post))
                    list.add(new FeedPhotoInstagramm(post, post.getAttachments(), post.getId()));
                else
                    list.add(handleAttachment(post, post.getAttachments(), post.getId()));
            }
            // Interactive posts get voting rows in place of the expandable text. Other posts get
            // text only when it is non-null and not blank after trim, so "   " adds no row.
            if (ObjectUtils.equals(post.getType(), "interactive")) {
                ArrayList<BaseFeedViewModel> votingModels = handleVoting(post);
                list.addAll(votingModels);
            } else if (post.getText() != null && !post.getText().trim().isEmpty())
                list.add(new FeedExpandableTextModel(post));
        }
        // Partner posts get the extra button in either branch, just before the footer.
        if (ObjectUtils.equals(post.getType(), "partner")) {
            list.add(new FeedPartnerButtonModel(post));
        }
        // The footer and shadow are always the final two rows, whatever the post type.
        list.add(handleFooter(post));
        list.add(new FeedBottomShadowModel(post));
        return list;
    }

    /**
     * Builds the same rows as feedViewModelsFromApiModel, except for the header rule. The header
     * is added only when the post has exactly one attachment and that attachment is not a video.
     * Posts with no attachments, several attachments or a single video get no header row here.
     */
    public final ArrayList<BaseFeedViewModel> feedViewModelsFromApiModelForFeedDetail(MainFeedPost post) {
        ArrayList<BaseFeedViewModel> list = new ArrayList<>();
        if (post.getHeader() != null && post.getAttachments() != null && post.getAttachments().length == 1 && !post.getAttachments()[0].isVideo())
            list.add(handleHeader(post));
        if (ObjectUtils.equals(post.getType(), "interactive") && post.getMainFeedQuizInfo() != null) {
            ArrayList<BaseFeedViewModel> quizModels = handleQuiz(post);
            list.addAll(quizModels);
        } else {
            if (post.getAttachments() != null && post.getAttachments().length > 0) {
                if (post.getAttachments().length == 1 && post.getAttachments()[0].isVideo() && fromDetail)
                    list.add(new VideoModel(post.getId(), post));
                else if (post.getAttachments().length > 1 && isGalleryTypeSlider(post))
                    list.add(new FeedPhotoInstagramm(post, post.getAttachments(), post.getId()));
                else
                    list.add(handleAttachment(post, post.getAttachments(), post.getId()));
            }
            if (ObjectUtils.equals(post.getType(), "interactive")) {
                ArrayList<BaseFeedViewModel> votingModels = handleVoting(post);
                list.addAll(votingModels);
            } else if (post.getText() != null && !post.getText().trim().isEmpty())
                list.add(new FeedExpandableTextModel(post));
        }
        if (ObjectUtils.equals(post.getType(), "partner")) {
            list.add(new FeedPartnerButtonModel(post));
        }
        list.add(handleFooter(post));
        list.add(new FeedBottomShadowModel(post));
        return list;
    }

    /**
     * A null gallery type yields false. The comparison is case-sensitive, so only the exact string
     * "slider" selects the swipe gallery.
     */
    private boolean isGalleryTypeSlider(MainFeedPost post) {
        return post.getGalleryType() != null && post.getGalleryType().equals("slider");
    }

    /**
     * In detail mode it lists every question to show, each followed by its answers, then a
     * separator and an optional result. In feed mode it shows only the current question, or the
     * finished state when there is none.
     */
    private ArrayList<BaseFeedViewModel> handleQuiz(MainFeedPost post) {
        if (fromDetail) {
            ArrayList<BaseFeedViewModel> feedIcon = new ArrayList<>();
            MainFeedQuizInfo mainFeedQuizInfo = post.getMainFeedQuizInfo();
            // A progress row needs more than one segment. Detail mode passes -1 instead of a
            // question position.
            if (mainFeedQuizInfo.getProgressBar() != null && mainFeedQuizInfo.getProgressBar().length > 1)
                feedIcon.add(new FeedQuizProgressBarModel(post, -1, mainFeedQuizInfo.getId()));
            if (mainFeedQuizInfo.getQuestions() != null) {
                boolean isFirst = true;
                boolean skipHasAppeared = false;
                // Answered questions are always shown; after an unanswered one, further unanswered ones are skipped
                for (MainFeedQuizQuestion question : mainFeedQuizInfo.getQuestions()) {
                    // isFirst keeps a separator off the first shown question. Example with user
                    // answers [5, 0, 0, 7]: Q1 is shown. Q2 is shown and sets the skip flag. Q3 is
                    // skipped. Q4 is answered, so it is shown and clears the flag again.
                    if (question.getUserAnswer() != 0L || skipHasAppeared == false) {
                        feedIcon.addAll(handleQuizQuestionFromDetail(post, question, !isFirst));
                        isFirst = false;
                        skipHasAppeared = question.getUserAnswer() == 0L;
                    }
                }
            } else if (mainFeedQuizInfo.getQuestion() != null) {
                // Used when there is no question list: the single current question is shown, with
                // no leading separator.
                feedIcon.addAll(handleQuizQuestionFromDetail(post, mainFeedQuizInfo.getQuestion(), false));
            }
            // The closing separator is added even when no question rows were produced. It is keyed
            // by the quiz id rather than a question id.
            feedIcon.add(new FeedQuizSeparatorModel(post, mainFeedQuizInfo.getId()));
            // The result text appears only when the answered count equals the question count and
            // the final quiz text is not empty. For example, 3 of 4 answered shows no result.
            if (mainFeedQuizInfo.getTotalAnswersCount() == mainFeedQuizInfo.getTotalQuestionsCount() && !TextUtils.checkIfTextIsEmpty(post.getFinalQuizText()))
                feedIcon.add(new FeedQuizResultTextModel(post));
            return feedIcon;
        } else {
            ArrayList<BaseFeedViewModel> feedIcon = new ArrayList<>();
            MainFeedQuizQuestion mainFeedQuizQuestion = post.getMainFeedQuizInfo().getQuestion();
            MainFeedQuizInfo mainFeedQuizInfo = post.getMainFeedQuizInfo();
            // No current question: the row order is the post's own attachments, progress, result
            // text and then the detail button.
            if (mainFeedQuizQuestion == null) {
                if (post.getAttachments() != null && post.getAttachments().length > 0)
                    feedIcon.add(handleAttachment(post, post.getAttachments(), post.getId()));
                if (mainFeedQuizInfo.getProgressBar() != null && mainFeedQuizInfo.getProgressBar().length > 1) {
                    // getQuestion() was null on entry to this branch, so the position falls back
                    // to the segment count. For example, 5 segments makes the current question 5.
                    int currentQuestionNumber = mainFeedQuizInfo.getQuestion() != null ? mainFeedQuizInfo.getQuestion().getPosition() : mainFeedQuizInfo.getProgressBar().length;
                    feedIcon.add(new FeedQuizProgressBarModel(post, currentQuestionNumber, mainFeedQuizInfo.getId()));
                }
                feedIcon.add(new FeedQuizResultTextModel(post));
                feedIcon.add(new FeedQuizDetailButtonModel(post));
            } else {
                // Question images are keyed by the question id, not the post id, so each
                // question's gallery gets its own identity.
                if (mainFeedQuizQuestion.getAttachments() != null && mainFeedQuizQuestion.getAttachments().length > 0)
                    feedIcon.add(handleAttachment(post, mainFeedQuizQuestion.getAttachments(), mainFeedQuizQuestion.getId()));
                if (mainFeedQuizInfo.getProgressBar() != null && mainFeedQuizInfo.getProgressBar().length > 1) {
                    int currentQuestionNumber = mainFeedQuizInfo.getQuestion() != null ? mainFeedQuizInfo.getQuestion().getPosition() : mainFeedQuizInfo.getProgressBar().length;
                    feedIcon.add(new FeedQuizProgressBarModel(post, currentQuestionNumber, mainFeedQuizInfo.getId()));
                }
                feedIcon.add(new FeedQuizQuestionTextModel(post, mainFeedQuizQuestion));
                // One option row per answer, all sharing the same question. getAnswers() must be
                // non-null here.
                for (int i = 0; i < mainFeedQuizQuestion.getAnswers().length; i++)
                    feedIcon.add(new FeedQuizAnswerOptionModel(post, mainFeedQuizQuestion.getAnswers()[i], mainFeedQuizQuestion));
                // The detail button appears only for multi-question quizzes, which use the same
                // more-than-one-segment test as the progress bar.
                if (mainFeedQuizInfo.getProgressBar() != null && mainFeedQuizInfo.getProgressBar().length > 1)
                    feedIcon.add(new FeedQuizDetailButtonModel(post));
            }
            return feedIcon;
        }
    }

    /**
     * A question with attachments starts with its image rows. Only when it has none and
     * hasSeparator is true does a separator mark the break from the previous question.
     */
    private ArrayList<BaseFeedViewModel> handleQuizQuestionFromDetail(MainFeedPost post, MainFeedQuizQuestion mainFeedQuizQuestion, boolean hasSeparator) {
        ArrayList<BaseFeedViewModel> feedIcon = new ArrayList<>();
        if (mainFeedQuizQuestion.getAttachments() != null && mainFeedQuizQuestion.getAttachments().length > 0)
            feedIcon.add(handleAttachment(post, mainFeedQuizQuestion.getAttachments(), mainFeedQuizQuestion.getId()));
        else if (hasSeparator)
            feedIcon.add(new FeedQuizSeparatorModel(post, mainFeedQuizQuestion.getId()));
        feedIcon.add(new FeedQuizQuestionTextModel(post, mainFeedQuizQuestion));
        for (int i = 0; i < mainFeedQuizQuestion.getAnswers().length; i++)
            feedIcon.add(new FeedQuizAnswerOptionModel(post, mainFeedQuizQuestion.getAnswers()[i], mainFeedQuizQuestion));
        return feedIcon;
    }

    /**
     * The voting text row is always first, even when the post has no voting data.
     */
    private ArrayList<BaseFeedViewModel> handleVoting(MainFeedPost post) {
        ArrayList<BaseFeedViewModel> feedIcon = new ArrayList<>();
        feedIcon.add(new FeedVotingTextModel(post));
        // The row showing the correct answer is added only when the voting object exists and
        // defines one.
        if (post.getVoting() != null && post.getVoting().getWrightQuizAnswer() != null)
            feedIcon.add(new FeedVotingQuizAnswerTextModel(post));
        if (post.getVoting() != null && post.getVoting().getOptions() != null) {
            // Sorts the post's options array in place by ascending viewOrder. The index i below
            // therefore refers to the sorted order, and so does any later read of the same array.
            if (post.getVoting().isSorted())
                Arrays.sort(post.getVoting().getOptions(), (option1, option2) -> option1.getViewOrder() - option2.getViewOrder());
            // A voting with Quiz status collapses into a single FeedVotingQuiz row rather than one
            // row per option. getStatus() must be non-null for equals to be called.
            if (post.getVoting().getStatus().equals(VotingStatus.Quiz.INSTANCE))
                feedIcon.add(new FeedVotingQuiz(post));
            else {
                for (int i = 0; i < post.getVoting().getOptions().length; i++) {
                    MainFeedVotingOption votingOption = post.getVoting().getOptions()[i];
                    // The first option gets row position 1 and every later option gets 2. For
                    // example, three options produce 1, 2, 2.
                    int rowPosition = i == 0 ? 1 : 2;
                    // A null or empty image string selects the no-photo row. Each row receives the
                    // option index and the post, not the option object.
                    if (votingOption.getImage() == null || votingOption.getImage().isEmpty())
                        feedIcon.add(new FeedVotingNoPhotoModel(i, rowPosition, post));
                    else
                        feedIcon.add(new FeedVotingPhotoModel(i, rowPosition, post));
                }
            }
        }
        return feedIcon;
    }

    /**
     * Detail mode wins over disableComments. Outside detail, comments are hidden only when the
     * post disables them.
     */
    private BaseFeedViewModel handleFooter(MainFeedPost post) {
        if (fromDetail)
            return new FeedLikeDetailFooterModel(post);
        else if (post.isDisableComments()) {
            return new FeedLikeFooterModel(post);
        } else
            return new FeedLikeCommentFooterModel(post);
    }

    public final BaseFeedViewModel handleHeader(MainFeedPost post) {
        String type = post.getType();
        // The type must be non-null, because switching on a null String throws
        // NullPointerException. "social" gives a round header, "partner" a square one, and any
        // other value a project header.
        switch (type) {
            case "social":
                return new FeedRoundHeaderModel(post);
            case "partner":
                return new FeedSquareHeaderModel(post);
            default:
                return new FeedProjectHeaderModel(post);
        }
    }

    /**
     * The layout is chosen by attachment count, using aspect ratios to pick the orientation. id is
     * passed through unchanged: the post id for post images, the question id for quiz images.
     */
    public final BaseFeedViewModel handleAttachment(MainFeedPost post, MainFeedAttachment[] attachments, Object id) {
        switch (attachments.length) {
            // An empty array is handled the same way as a single image.
            case 0:
            case 1:
                return new FeedPhotoModel(post, attachments, id);
            case 2:
                // Defaults to 1, treated as square, when reading the ratio throws, for example on
                // a null element.
                float firstAspectRatio = 1;
                try {
                    firstAspectRatio = attachments[0].getAspectRatio();
                } catch (Exception e) {

                }
                float secondAspectRatio = 1;
                try {
                    secondAspectRatio = attachments[1].getAspectRatio();
                } catch (Exception e) {

                }
                // Both ratios above 1 give horizontal and both below 1 give vertical. Anything
                // else gives square: mixed ratios such as 1.5 and 0.8, or any ratio exactly 1.
                return firstAspectRatio > 1 && secondAspectRatio > 1 ? new FeedPhoto2HorizontalModel(post, attachments, id) :
                        firstAspectRatio < 1 && secondAspectRatio < 1 ? new FeedPhoto2VerticalModel(post, attachments, id) :
                                new FeedPhoto2SquareModel(post, attachments, id);

            case 3:
                // Only the first image decides. A ratio of exactly 1 counts as horizontal here
                // because the test is >=. A null first element defaults to 1 and so also gives
                // horizontal.
                float aspectRatio = attachments[0] != null ? attachments[0].getAspectRatio() : 1;
                return aspectRatio >= 1 ? new FeedPhoto3HorizontalModel(post, attachments, id) :
                        new FeedPhoto3VerticalModel(post, attachments, id);

            case 4:
                aspectRatio = attachments[0] != null ? attachments[0].getAspectRatio() : 1;
                // Three outcomes from the first image: above 1 is horizontal, below 1 is vertical,
                // exactly 1 is square.
                return aspectRatio > 1 ? new FeedPhoto4HorizontalModel(post, attachments, id) :
                        aspectRatio < 1 ? new FeedPhoto4VerticalModel(post, attachments, id) :
                                new FeedPhoto4SquareModel(post, attachments, id);

            case 5:
                // Reuses the variables declared in case 2, since a switch shares one scope. They
                // are reset to 1 so values left from another case cannot leak in.
                firstAspectRatio = 1;
                try {
                    firstAspectRatio = attachments[0].getAspectRatio();
                } catch (Exception e) {

                }
                secondAspectRatio = 1;
                try {
                    secondAspectRatio = attachments[1].getAspectRatio();
                } catch (Exception e) {

                }

                // Five images have no vertical layout. Only two wide leading images give
                // horizontal, and everything else gives square.
                return firstAspectRatio > 1 && secondAspectRatio > 1 ? new FeedPhoto5HorizontalModel(post, attachments, id) :
                        new FeedPhoto5SquareModel(post, attachments, id);

            case 6:
                firstAspectRatio = 1;
                try {
                    firstAspectRatio = attachments[0].getAspectRatio();
                } catch (Exception e) {

                }
                secondAspectRatio = 1;
                try {
                    secondAspectRatio = attachments[1].getAspectRatio();
                } catch (Exception e) {

                }

                // Six images follow the five-image rule: horizontal when both leading ratios
                // exceed 1, otherwise square.
                return firstAspectRatio > 1 && secondAspectRatio > 1 ? new FeedPhoto6HorizontalModel(post, attachments, id) :
                        new FeedPhoto6SquareModel(post, attachments, id);
            default:
                // Seven or more images depend only on the first. Below 1 gives vertical, and 1 or
                // above, or a null first element, gives horizontal.
                aspectRatio = attachments[0] != null ? attachments[0].getAspectRatio() : 1;
                return aspectRatio < 1 ? new FeedPhoto7VerticalModel(post, attachments, id) :
                        new FeedPhoto7HorizontalModel(post, attachments, id);
        }
    }
}
