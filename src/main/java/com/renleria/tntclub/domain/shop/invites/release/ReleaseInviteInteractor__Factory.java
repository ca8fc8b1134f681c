/*
 * Supplies ReleaseInviteInteractor instances to Toothpick: createInstance resolves five
 * repositories from the requesting scope, in the order the constructor takes them, and builds a
 * new object. With every annotation flag false, the injector treats the class as unscoped, so each
 * request through this factory yields a separate instance whose dependencies come from whichever
 * scope asked.
 */
package com.renleria.tntclub.domain.shop.invites.release;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleaseInviteInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.invites.release.ReleaseInviteInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.invites.release.ReleaseInviteInteractor createInstance(Scope scope) {
    // Resolving in the given scope lets a child scope replace shared bindings; for example, an
    // InviteRepo bound in a child scope overrides one bound in the root.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.invites.InviteRepo inviteRepo = (com.renleria.tntclub.domain.shop.invites.InviteRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.invites.InviteRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopRepository shopRepository = (com.renleria.tntclub.domain.shop.main.ShopRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // Any exception from a lookup above stops construction before this line.
    return new com.renleria.tntclub.domain.shop.invites.release.ReleaseInviteInteractor(shopLocalRepo, inviteRepo, shopRepository, registrationRepository, profileRepository);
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
    // Returning the argument unchanged keeps resolution in the caller's scope rather than
    // redirecting it to the root.
    return scope;
  }
}
