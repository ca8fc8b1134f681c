/*
 * Fills three fields of TntPremierRepositoryImpl, the API worker, the persist worker and
 * RegistrationRepository, by resolving each one from the given scope. The fields must be visible
 * from this package.
 */
package com.renleria.repository.live_tntpremier.repository;

import com.renleria.repository.live_tntpremier.workers.TntPremierApiWorker;
import com.renleria.repository.live_tntpremier.workers.TntPremierPersistWorker;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntPremierRepositoryImpl__MemberInjector
    implements MemberInjector<TntPremierRepositoryImpl> {
  @Override public void inject(TntPremierRepositoryImpl target, Scope scope) {
    // Each lookup runs in turn, so resolving the API worker may in turn trigger
    // TntPremierApiWorker__Factory.
    target.tntPremierApiWorker = scope.getInstance(TntPremierApiWorker.class);
    target.tntPremierPersistWorker = scope.getInstance(TntPremierPersistWorker.class);
    target.registrationRepository = scope.getInstance(RegistrationRepository.class);

  }
}
