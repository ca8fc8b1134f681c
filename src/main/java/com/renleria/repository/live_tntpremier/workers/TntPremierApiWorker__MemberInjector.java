/*
 * Sets TntPremierApiWorker's TntPremierApi and RegistrationRepository fields by resolving each
 * from the given scope. The target's fields must be reachable from this package.
 */
package com.renleria.repository.live_tntpremier.workers;

import com.renleria.repository.live_tntpremier.api.TntPremierApi;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntPremierApiWorker__MemberInjector
    implements MemberInjector<TntPremierApiWorker> {
  @Override public void inject(TntPremierApiWorker target, Scope scope) {
    // Resolves the API interface from the scope.
    target.tntPremierApi = scope.getInstance(TntPremierApi.class);
    target.registrationRepository = scope.getInstance(RegistrationRepository.class);

  }
}
