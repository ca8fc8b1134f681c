/*
 * Feed model for a quiz answer text row, typed VOTING_QUIZ_ANSWER, whose id is the post id plus a
 * suffix, so post "42" gives "42_VotingQuizAnswerText".
 */
package com.renleria.tntclub.screens.feed.view_models.imp.voting

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType

class FeedVotingQuizAnswerTextModel(apiPost: MainFeedPost) : BaseFeedViewModel(FeedViewModelType.VOTING_QUIZ_ANSWER, "${apiPost.id}_VotingQuizAnswerText" , apiPost)
