/*
 * Creates BonusVoteFragment objects for Toothpick in two steps. The no-argument constructor runs
 * first, then BonusVoteFragment__MemberInjector fills the fragment's fields from the target scope.
 * Until injection returns, those fields are not yet assigned.
 */
package com.renleria.tntclub.bonusvote.screens;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used to build instances of {@link BonusVoteFragment}.
 */
@SuppressWarnings("unused")
public final class BonusVoteFragment__Factory implements Factory<BonusVoteFragment> {
  private MemberInjector<BonusVoteFragment> memberInjector = new BonusVoteFragment__MemberInjector();

  @Override
  public BonusVoteFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BonusVoteFragment bonusVoteFragment = new BonusVoteFragment();
    // Injection must follow construction because the fields are assigned on an existing object,
    // and the same target scope supplies them.
    memberInjector.inject(bonusVoteFragment, targetScope);
    return bonusVoteFragment;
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
