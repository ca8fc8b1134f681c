/*
 * Toothpick factory for SystemInfoRepoImpl that resolves a SystemUtils from the target scope and
 * injects it through the constructor. Every flag method returns false, so the factory marks the
 * repository as neither scoped, singleton nor releasable.
 */
package com.renleria.repository.systeminfo;

import com.renleria.tntclub.systemdata.SystemUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class SystemInfoRepoImpl__Factory implements Factory<SystemInfoRepoImpl> {
  @Override
  public SystemInfoRepoImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        
        // The lookup runs against getTargetScope, here the caller's scope, so a SystemUtils
        // binding must be reachable from it or instance creation fails.
        SystemUtils systemUtils = targetScope.getInstance(SystemUtils.class);
        SystemInfoRepoImpl systemInfoRepoImpl = new SystemInfoRepoImpl(systemUtils);
        return systemInfoRepoImpl;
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
