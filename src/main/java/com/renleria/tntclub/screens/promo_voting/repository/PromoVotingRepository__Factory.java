/*
 * Creates a PromoVotingRepository for Toothpick. It resolves the API worker and the persist worker
 * from the scope and calls the constructor. It then runs the member injector, which resolves both
 * again and assigns them to the fields. The incoming scope is used unchanged, and no singleton,
 * releasable or scope annotation is reported.
 */
package com.renleria.tntclub.screens.promo_voting.repository;

import com.renleria.tntclub.screens.promo_voting.repository.api.PromoVotingApiWorker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoVotingRepository__Factory implements Factory<PromoVotingRepository> {
  /**
   * Created once per factory and reused for every repository this factory builds.
   */
  private MemberInjector<PromoVotingRepository> memberInjector = new PromoVotingRepository__MemberInjector();

  @Override
  public PromoVotingRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PromoVotingApiWorker parent = (PromoVotingApiWorker)targetScope.getInstance(PromoVotingApiWorker.class);
    PromoVotingPersistWorker parent1 = (PromoVotingPersistWorker)targetScope.getInstance(PromoVotingPersistWorker.class);
    PromoVotingRepository promoVotingRepository = new PromoVotingRepository(parent, parent1);
    // Runs after construction, so the fields finally hold the injector's lookups, which replace
    // the values the constructor stored.
    memberInjector.inject(promoVotingRepository, targetScope);
    return promoVotingRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
