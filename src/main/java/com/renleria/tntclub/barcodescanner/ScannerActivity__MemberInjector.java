/*
 * Fills ScannerActivity's injected fields. Those of its base activity are set first through
 * BaseActivityKt__MemberInjector, then permissions and resourceUtils from the given scope.
 */
package com.renleria.tntclub.barcodescanner;

import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;
import com.renleria.tntclub.systemdata.PermissionUtils;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScannerActivity__MemberInjector implements MemberInjector<ScannerActivity> {

  private MemberInjector superMemberInjector = new BaseActivityKt__MemberInjector();

  @Override
  public void inject(ScannerActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // These fields are assigned directly from this class, so they cannot be private.
    target.permissions = scope.getInstance(PermissionUtils.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
