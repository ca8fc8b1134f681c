/*
 * Injects the method-selection fragment. The base fragment's members come first through the parent
 * injector, then the presenter is looked up by class in the same scope and assigned to the
 * fragment's field.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectAuthMethodFragment__MemberInjector implements MemberInjector<SelectAuthMethodFragment> {
    private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

    @Override
    public void inject(SelectAuthMethodFragment target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.presenter = scope.getInstance(SelectAuthMethodPresenter.class);
    }
}
