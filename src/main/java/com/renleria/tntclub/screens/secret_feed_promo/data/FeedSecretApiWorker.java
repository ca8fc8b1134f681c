/*
 * Wraps FeedSecretApi for the two calls that the secret feed needs. It fills in the session and
 * token from RegistrationRepository, and fixed JSON headers where the API asks for them.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercentRequest;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingsPercentResponse;

import io.reactivex.Observable;

import java.util.List;

public class FeedSecretApiWorker {
	private final FeedSecretApi feedApi;

	private final RegistrationRepository registrationRepository;

	FeedSecretApiWorker(FeedSecretApi feedApi, RegistrationRepository registrationRepository) {
		this.feedApi = feedApi;
		this.registrationRepository = registrationRepository;
	}

	public final Observable<VotingsPercentResponse> getVotings(List<Long> votings) {
		// Session and token are read when this method is called, not when the Observable is
		// subscribed, so a delayed subscription still sends the values from call time.
		return feedApi.getVotings("application/json", "application/json", registrationRepository.getDSession(), registrationRepository.getToken(), new VotingPercentRequest(votings));
	}

	public final Observable<MainFeedResponse> getMainFeed(Long lastFeedId, int size) {
		// The argument order differs from the API: lastFeedId becomes the dateTo query and size
		// becomes the count.
		return feedApi.getMainFeed(registrationRepository.getToken(), size, lastFeedId);
	}
}
