/*
 * Voting quiz feed entry that reuses the voting option model and fixes its type to VOTING_QUIZ for
 * the given post.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.voting

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType

class FeedVotingQuiz(apiPost: MainFeedPost) : FeedVotingOptionModel(FeedViewModelType.VOTING_QUIZ, apiPost)
