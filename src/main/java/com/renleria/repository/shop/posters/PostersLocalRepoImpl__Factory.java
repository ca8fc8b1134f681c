/*
 * Toothpick factory that creates a PostersLocalRepoImpl with its no-argument constructor. All flag
 * methods return false, so the class is marked as neither scoped, singleton nor releasable.
 */
package com.renleria.repository.shop.posters;

import toothpick.Factory;
import toothpick.Scope;

public final class PostersLocalRepoImpl__Factory implements Factory<PostersLocalRepoImpl> {
  @Override
  public PostersLocalRepoImpl createInstance(Scope scope) {
    // No injected dependencies, so the scope argument goes unused.
    return new PostersLocalRepoImpl();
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
