/*
 * Toothpick factory for PostersRepoImpl that fetches a ShopMainApi and a PosterMapper from the
 * target scope and hands them to the constructor. All flags are false, so the factory declares no
 * scope, singleton or releasable behaviour for the repository.
 */
package com.renleria.repository.shop.posters;

import com.renleria.repository.shop.api.shop.ShopMainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class PostersRepoImpl__Factory implements Factory<PostersRepoImpl> {
  @Override
  public PostersRepoImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        
        // getTargetScope returns the caller's scope unchanged, so both dependencies come from the
        // bindings visible there. The constructor takes them in the order api then mapper.
        ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
        PosterMapper posterMapper = targetScope.getInstance(PosterMapper.class);
        PostersRepoImpl postersRepoImpl = new PostersRepoImpl(shopMainApi, posterMapper);
        return postersRepoImpl;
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
