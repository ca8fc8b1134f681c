/*
 * Creates ActorsOfPosterInteractor for Toothpick by looking up ShopLocalRepo, PostersRepo,
 * PostersLocalRepo and RegistrationRepository in the requesting scope and passing them to the
 * constructor in that order. All five annotation flags return false, so the injector neither
 * caches the result nor moves resolution to another scope, and each request builds a new instance.
 */
package com.renleria.tntclub.domain.shop.posters.actors;

import toothpick.Factory;
import toothpick.Scope;

public final class ActorsOfPosterInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument, so a child-scope binding of, say, PostersRepo takes
    // precedence over one higher in the tree.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.posters.PostersRepo postersRepo = (com.renleria.tntclub.domain.shop.posters.PostersRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.posters.PostersRepo.class);
    com.renleria.tntclub.domain.shop.posters.PostersLocalRepo postersLocalRepo = (com.renleria.tntclub.domain.shop.posters.PostersLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.posters.PostersLocalRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    // Lookups run top to bottom. If one throws, the later ones are skipped and no instance is
    // returned.
    return new com.renleria.tntclub.domain.shop.posters.actors.ActorsOfPosterInteractor(shopLocalRepo, postersRepo, postersLocalRepo, registrationRepository);
  }
  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override 
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override 
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override 
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
