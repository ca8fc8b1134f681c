/*
 * Injects ScannerFragment by first running BaseFragmentKt__MemberInjector for inherited fields,
 * then setting resourceUtils from the given scope.
 */
package com.renleria.tntclub.barcodescanner;

import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScannerFragment__MemberInjector implements MemberInjector<ScannerFragment> {

  private MemberInjector superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(ScannerFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
