/*
 * Supplies Toothpick with BonusVoteParticipantDelegate objects. createInstance resolves an
 * ImageLoader, a ResourceUtils and a ViewUtilsKt from one target scope and passes them to the
 * constructor in that order. Nothing is cached, so every request builds a new delegate with newly
 * looked-up dependencies.
 */
package com.renleria.tntclub.bonusvote.adapters.delegates;

import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteParticipantDelegate}.
 */
@SuppressWarnings("unused")
public final class BonusVoteParticipantDelegate__Factory implements Factory<BonusVoteParticipantDelegate> {

  @Override
  public BonusVoteParticipantDelegate createInstance(Scope scope) {
    // The target scope is computed once and reused for all three lookups, so each dependency comes
    // from the same scope.
    Scope targetScope = getTargetScope(scope);
    ImageLoader param1 = targetScope.getInstance(ImageLoader.class);
    ResourceUtils param2 = targetScope.getInstance(ResourceUtils.class);
    ViewUtilsKt param3 = targetScope.getInstance(ViewUtilsKt.class);

    return new BonusVoteParticipantDelegate(param1, param2, param3);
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
