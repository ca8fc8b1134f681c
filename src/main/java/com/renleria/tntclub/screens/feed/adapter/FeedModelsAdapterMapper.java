/*
 * Turns a view type number back into a FeedViewModelType and builds the matching view holder,
 * passing each holder only the helpers and flags it takes. It holds two Glide helpers and two
 * flags. fromDetail, set by the constructor, reaches the photo and expandable-text holders, while
 * fromStars, set only by getForStars, reaches only the round header. FeedAdapter uses an instance
 * with fromDetail false and calls createViewHolder from onCreateViewHolder with the ordinal it
 * returned from getItemViewType.
 */
package com.renleria.tntclub.screens.feed.adapter;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.PhotoClickListener;
import com.renleria.tntclub.screens.feed.adapter.view_holders.FeedBottomShadowViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.FeedExpandableTextViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.FeedPartnerButtonViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.ad.FeedAdViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.ad.FeedAdfoxBannerViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.footer.FeedLikeCommentFooterModel;
import com.renleria.tntclub.screens.feed.adapter.view_holders.footer.FeedLikeDetailFooterViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.footer.FeedLikeFooterViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.header.FeedProjectHeaderViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.header.FeedRoundHeaderViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.header.FeedSquareHeaderViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed2PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed2PhotoSquareViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed2PhotoVerticalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed3PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed3PhotoVerticalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed4PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed4PhotoSquareViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed4PhotoVerticalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed5PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed5PhotoSquareViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed6PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed6PhotoSquareViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed7PhotoHorizontalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.Feed7PhotoVerticalViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.FeedInstagramPhotoHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.photo.FeedPhotoViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizAnswerOptionViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizDetailButtonViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizProgressBarViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizQuestionTextViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizResultTextViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizSeparatorViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingNoPhotoViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingPhotoViewHolder;
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingTextViewHolder;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedCommentLoadMoreViewHolder;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedCommentLoadingViewHolder;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedCommentViewHolder;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedLoadingCommentsErrorViewHolder;
import com.renleria.tntclub.screens.feed.detail.adapter.FeedNoCommentViewHolder;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;
import com.renleria.tntclub.screens.voting.VotingGlideHelper;
import com.renleria.tntclub.screens.voting.adapter.voting_quiz.FeedVotingQuizAnswerViewHolder;
import com.renleria.tntclub.screens.voting.adapter.voting_quiz.FeedVotingQuizViewHolder;

public final class FeedModelsAdapterMapper {
    private FeedGlideHelper glideHelper;
    private VotingGlideHelper votingGlideHelper;
    /**
     * Passed to FeedPhotoViewHolder, to every multi-photo grid holder and to
     * FeedExpandableTextViewHolder.
     */
    private boolean fromDetail;
    /**
     * Defaults to false; the constructor never sets it, so only getForStars turns it on.
     */
    private boolean fromStars;

    public FeedModelsAdapterMapper(FeedGlideHelper glideHelper, VotingGlideHelper votingGlideHelper, boolean fromDetail) {
        this.glideHelper = glideHelper;
        // Both helpers are stored exactly as given; FeedAdapter passes the getInstance singletons.
        this.votingGlideHelper = votingGlideHelper;
        this.fromDetail = fromDetail;
    }

    /**
     * Builds a mapper with the shared helper singletons and fromDetail false, then sets fromStars
     * afterwards because the constructor has no parameter for it. The flag changes only the
     * ROUND_HEADER holder.
     */
    public static FeedModelsAdapterMapper getForStars() {
        FeedModelsAdapterMapper mapper = new FeedModelsAdapterMapper(FeedGlideHelper.getInstance(), VotingGlideHelper.getInstance(), false);
        mapper.fromStars = true;
        return mapper;
    }

    /**
     * Each holder is built against parent; imageClickListener is used only for PHOTO_INSTAGRAM.
     */
    public final BaseViewHolder<BaseFeedViewModel> createViewHolder(ViewGroup parent, int viewType, PhotoClickListener imageClickListener) {
        // A view type at or past the number of enum constants returns null instead of failing on
        // the index; if the enum had 43 constants, viewType 43 would return null. A negative
        // viewType is not caught here and would throw on the array access below.
        if (FeedViewModelType.values().length <= viewType) {
            return null;
        }
        // The ordinal order of FeedViewModelType is the shared contract with
        // FeedAdapter.getItemViewType. values() returns a fresh array on each call, so one copy is
        // made per created holder.
        FeedViewModelType feedViewModelType = FeedViewModelType.values()[viewType];
        switch (feedViewModelType) {
            case PROJECT_HEADER:
                // The project header is built from the parent alone, unlike the other two headers,
                // which both receive glideHelper.
                return new FeedProjectHeaderViewHolder(parent);
            case ROUND_HEADER:
                // The round header is the only holder that receives fromStars.
                return new FeedRoundHeaderViewHolder(parent, glideHelper, fromStars);
            case SQUARE_HEADER:
                return new FeedSquareHeaderViewHolder(parent, glideHelper);
            case PHOTO:
                // The single photo and each grid holder down to PHOTO_7_VERTICAL all take the same
                // glideHelper and fromDetail pair.
                return new FeedPhotoViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_INSTAGRAM:
                // The Instagram photo holder is the only one given imageClickListener, and it gets
                // no Glide helper and no fromDetail.
                return new FeedInstagramPhotoHolder(parent, imageClickListener);
            case PHOTO_2_HORIZONTAL:
                return new Feed2PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_2_VERTICAL:
                return new Feed2PhotoVerticalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_2_SQUARE:
                return new Feed2PhotoSquareViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_3_HORIZONTAL:
                return new Feed3PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_3_VERTICAL:
                return new Feed3PhotoVerticalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_4_HORIZONTAL:
                return new Feed4PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_4_SQUARE:
                return new Feed4PhotoSquareViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_4_VERTICAL:
                return new Feed4PhotoVerticalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_5_HORIZONTAL:
                return new Feed5PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_5_SQUARE:
                return new Feed5PhotoSquareViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_6_HORIZONTAL:
                return new Feed6PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_6_SQUARE:
                return new Feed6PhotoSquareViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_7_HORIZONTAL:
                return new Feed7PhotoHorizontalViewHolder(parent, glideHelper, fromDetail);
            case PHOTO_7_VERTICAL:
                return new Feed7PhotoVerticalViewHolder(parent, glideHelper, fromDetail);
            case EXPANDABLE_TEXT:
                // Expandable text takes fromDetail but no Glide helper.
                return new FeedExpandableTextViewHolder(parent, fromDetail);
            case LIKE_COMMENT_FOOTER:
                // LIKE_COMMENT_FOOTER builds FeedLikeCommentFooterModel from the footer package;
                // all three footer types are built from the parent alone.
                return new FeedLikeCommentFooterModel(parent);
            case LIKE_FOOTER:
                return new FeedLikeFooterViewHolder(parent);
            case LIKE_DETAIL_FOOTER:
                return new FeedLikeDetailFooterViewHolder(parent);
            case PARTNER_BUTTON:
                return new FeedPartnerButtonViewHolder(parent);
            case VOTING_TEXT:
                // Of the five voting types, only VOTING_PHOTO gets a helper, and it is
                // votingGlideHelper rather than glideHelper; the two quiz holders come from the
                // voting screen's adapter package.
                return new FeedVotingTextViewHolder(parent);
            case VOTING_NO_PHOTO:
                return new FeedVotingNoPhotoViewHolder(parent);
            case VOTING_PHOTO:
                return new FeedVotingPhotoViewHolder(parent, votingGlideHelper);
            case VOTING_QUIZ:
                return new FeedVotingQuizViewHolder(parent);
            case VOTING_QUIZ_ANSWER:
                return new FeedVotingQuizAnswerViewHolder(parent);
            case COMMENT:
                // The comment, loading, load-more, empty and error rows use holders from the feed
                // detail adapter package, all built from the parent alone, so this one mapper also
                // serves comment rows.
                return new FeedCommentViewHolder(parent);
            case COMMENT_LOADING:
                return new FeedCommentLoadingViewHolder(parent);
            case COMMENT_LOAD_MORE:
                return new FeedCommentLoadMoreViewHolder(parent);
            case NO_COMMENTS:
                return new FeedNoCommentViewHolder(parent);
            case LOADING_COMMENTS_ERROR:
                return new FeedLoadingCommentsErrorViewHolder(parent);
            case BOTTOM_SHADOW:
                return new FeedBottomShadowViewHolder(parent);
            case POST_AD:
                // POST_AD gets glideHelper, while the POST_ADFox banner holder takes only the
                // parent.
                return new FeedAdViewHolder(parent, glideHelper);
            case POST_ADFox:
                return new FeedAdfoxBannerViewHolder(parent);
            case QUIZ_RESULT_TEXT:
                // All six quiz row types take only the parent view group.
                return new FeedQuizResultTextViewHolder(parent);
            case QUIZ_DETAIL_BUTTON:
                return new FeedQuizDetailButtonViewHolder(parent);
            case QUIZ_PROGRESS_BAR:
                return new FeedQuizProgressBarViewHolder(parent);
            case QUIZ_QUESTION_TEXT:
                return new FeedQuizQuestionTextViewHolder(parent);
            case QUIZ_ANSWER_OPTION:
                return new FeedQuizAnswerOptionViewHolder(parent);
            case QUIZ_SEPARATOR:
                return new FeedQuizSeparatorViewHolder(parent);
            default:
                // Reached only for a constant that has no case here; the caller then receives
                // null, and FeedAdapter returns that null straight to RecyclerView from
                // onCreateViewHolder.
                return null;
        }
    }
}
