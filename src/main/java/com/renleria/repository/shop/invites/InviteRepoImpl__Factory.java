/*
 * Toothpick factory for InviteRepoImpl: it resolves a ShopMainApi and an InviteMapper from the
 * target scope and passes both to the constructor. Each flag method returns false, so the factory
 * marks the repository as neither scoped, singleton nor releasable.
 */
package com.renleria.repository.shop.invites;

import com.renleria.repository.shop.api.shop.ShopMainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class InviteRepoImpl__Factory implements Factory<InviteRepoImpl> {
  @Override
  public InviteRepoImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        
        // Both lookups use the scope from getTargetScope, which here is the caller's own scope.
        // The argument order must match the InviteRepoImpl constructor.
        ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
        InviteMapper inviteMapper = targetScope.getInstance(InviteMapper.class);
        InviteRepoImpl inviteRepoImpl = new InviteRepoImpl(shopMainApi, inviteMapper);
        return inviteRepoImpl;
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
