/*
 * Holds the list of voting ids sent with a voting percent request.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model

class VotingPercentRequest(val votingIds: List<Long>)
