/*
 * Fills the phone-stage fragment's dependencies from a Toothpick scope. The base fragment's
 * members are filled first through the parent injector, then the presenter and the link movement
 * method are each looked up by class in the same scope and assigned.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class  PhoneStageFragment__MemberInjector implements MemberInjector<PhoneStageFragment> {
    private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

    @Override
    public void inject(PhoneStageFragment target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.presenter = scope.getInstance(PhoneStagePresenter.class);
        target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    }
}
