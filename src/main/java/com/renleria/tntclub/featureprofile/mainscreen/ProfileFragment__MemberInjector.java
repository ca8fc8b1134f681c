/*
 * Fills a ProfileFragment's dependencies from a Toothpick scope. The presenter, the dialog
 * navigator and the photo-loading handler are each looked up by class and assigned directly to the
 * fragment's fields.
 */
package com.renleria.tntclub.featureprofile.mainscreen;

import com.renleria.tntclub.base.PhotoLoadingHandlerKt;
import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {
  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override public void inject(ProfileFragment target, Scope scope) {
    // BaseFragmentKt's own fields are injected first, so the base part of the fragment is ready
    // before the subclass fields are set.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ProfilePresenter.class);
    target.tntDialogNavigator = scope.getInstance(TntDialogNavigator.class);
    target.photoLoadingHandlerKt = scope.getInstance(PhotoLoadingHandlerKt.class);
  }
}
