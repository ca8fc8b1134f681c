/*
 * Injects a GidLogOutActivity. Fields from BaseActivityKt are filled first, then the presenter and
 * ResourceUtils are fetched from the same scope.
 */
package com.renleria.tntclub.featureprofile.logout;

import com.renleria.tntclub.base.view.BaseActivityKt;
import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GidLogOutActivity__MemberInjector implements MemberInjector<GidLogOutActivity> {

    private MemberInjector<BaseActivityKt> superMemberInjector = new BaseActivityKt__MemberInjector();

    @Override
    public void inject(GidLogOutActivity target, Scope scope) {
        // Inherited fields are injected first, using the same scope.
        this.superMemberInjector.inject(target, scope);
        // This presenter comes from GidLogOutPresenter__Factory when resolved through the scope.
        target.presenter = scope.getInstance(GidLogOutPresenter.class);
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
    }
}
