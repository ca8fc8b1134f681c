/*
 * Toothpick factory for the feed repository. It resolves both workers from the root scope and
 * passes them to the package-private constructor. Its flags declare the repository scoped and
 * singleton, and not releasable.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedSecretRepository__Factory implements Factory<FeedSecretRepository> {


  @Override
  public FeedSecretRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies come from the root scope that getTargetScope returns, not from the scope
    // passed in.
    FeedSecretApiWorker feedApiWorker = targetScope.getInstance(FeedSecretApiWorker.class);
    FeedSecretPersistWorker persistWorker = targetScope.getInstance(FeedSecretPersistWorker.class);

    return new FeedSecretRepository(feedApiWorker, persistWorker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Binding to the root scope is what lets one instance be shared across every child scope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }


}
