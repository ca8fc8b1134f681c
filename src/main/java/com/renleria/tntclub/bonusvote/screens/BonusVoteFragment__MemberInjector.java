/*
 * Fills the injected fields of an existing BonusVoteFragment from a Toothpick scope, taking
 * base-class fields first and then the presenter, the dialog helper and eight adapter delegates.
 * The fields are assigned directly, so they must be reachable from this package.
 */
package com.renleria.tntclub.bonusvote.screens;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteBigTitleDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteButtonDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteDividerDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteHeaderDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteParticipantDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVotePointerRuleDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.BonusVoteSecondTitleDelegate;
import com.renleria.tntclub.bonusvote.adapters.delegates.EpicaBreakDelegate;
import com.renleria.tntclub.common.ui.DialogUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector used to inject members into instances of {@link BonusVoteFragment}.
 */
@SuppressWarnings("unused")
public final class BonusVoteFragment__MemberInjector implements MemberInjector<BonusVoteFragment> {
  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(BonusVoteFragment target, Scope scope) {
    // The superclass injector runs first so inherited fields are set before the subclass fields,
    // following the class hierarchy.
    this.superMemberInjector.inject(target, scope);
    // BonusVotePresenter__Factory declares no scope or singleton, so each injection builds a new
    // presenter with its five dependencies.
    target.presenter = scope.getInstance(BonusVotePresenter.class);
    target.dialogUtils = scope.getInstance(DialogUtils.class);
    target.headerDelegate = scope.getInstance(BonusVoteHeaderDelegate.class);
    target.bigTitleDelegate = scope.getInstance(BonusVoteBigTitleDelegate.class);
    // The ruleDelegate field receives a BonusVotePointerRuleDelegate, not a BonusVoteRuleDelegate.
    target.ruleDelegate = scope.getInstance(BonusVotePointerRuleDelegate.class);
    target.dividerDelegate = scope.getInstance(BonusVoteDividerDelegate.class);
    target.secondTitleDelegate = scope.getInstance(BonusVoteSecondTitleDelegate.class);
    target.buttonDelegate = scope.getInstance(BonusVoteButtonDelegate.class);
    target.breakDelegate = scope.getInstance(EpicaBreakDelegate.class);
    // Delegates that have their own dependencies, like this one, cause further scope lookups
    // inside their factories.
    target.participantDelegate = scope.getInstance(BonusVoteParticipantDelegate.class);
  }
}
