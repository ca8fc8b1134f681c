/*
 * Fills PromoVotingRepository's two package-private worker fields from a Toothpick scope,
 * overwriting whatever the constructor stored; the repository factory runs it right after
 * construction.
 */
package com.renleria.tntclub.screens.promo_voting.repository;

import com.renleria.tntclub.screens.promo_voting.repository.api.PromoVotingApiWorker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoVotingRepository__MemberInjector implements MemberInjector<PromoVotingRepository> {
  @Override
  public void inject(PromoVotingRepository target, Scope scope) {
    target.votingApiWorker = (PromoVotingApiWorker)scope.getInstance(PromoVotingApiWorker.class);
    target.votingPersistWorker = (PromoVotingPersistWorker)scope.getInstance(PromoVotingPersistWorker.class);
  }
}
