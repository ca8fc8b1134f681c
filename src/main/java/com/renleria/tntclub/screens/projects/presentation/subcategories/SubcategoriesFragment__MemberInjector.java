/*
 * Fills a SubcategoriesFragment's injected fields from a Toothpick scope. BaseFragment's members
 * are injected first through their own injector, then presenter and toolbarDelegate are taken from
 * that same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.utils.ToolbarDelegate;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubcategoriesFragment__MemberInjector implements MemberInjector<SubcategoriesFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SubcategoriesFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(SubcategoriesPresenter.class);
    target.toolbarDelegate = scope.getInstance(ToolbarDelegate.class);
  }
}
