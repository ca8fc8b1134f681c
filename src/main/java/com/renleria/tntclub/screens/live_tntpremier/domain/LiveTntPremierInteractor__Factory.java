/*
 * Lets Toothpick build LiveTntPremierInteractor from the premier repository, string utilities and
 * feed repository found in the scope it is asked in. getTargetScope hands back that same scope,
 * and every has-annotation answer is false. The interactor is therefore unscoped, and each lookup
 * that reaches this factory builds a new one.
 */
package com.renleria.tntclub.screens.live_tntpremier.domain;

import com.renleria.tntclub.domain.live_tntpremier.repository.TntPremierRepository;
import com.renleria.tntclub.utils.StringUtils;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;
import toothpick.Factory;
import toothpick.Scope;

public final class LiveTntPremierInteractor__Factory implements Factory<LiveTntPremierInteractor> {
  @Override public LiveTntPremierInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments follow the constructor's order: the premier repository, then the string
    // utilities, then the feed repository.
    return new LiveTntPremierInteractor(
      targetScope.getInstance(TntPremierRepository.class),
      targetScope.getInstance(StringUtils.class),
      targetScope.getInstance(FeedRepository.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
