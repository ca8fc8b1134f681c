/*
 * Fills a VotingFragmentKt's fields from a Toothpick scope. It first runs the BaseFragmentKt
 * injector on the same target, then assigns the resource, dialog and image helpers and the
 * presenter.
 */
package com.renleria.tntclub.screens.voting_new;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.common.ui.DialogUtils;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VotingFragmentKt__MemberInjector implements MemberInjector<VotingFragmentKt> {
    private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

    @Override
    public void inject(VotingFragmentKt target, Scope scope) {
        // The parent fields are set first; if that call throws, none of this class's four fields
        // are assigned.
        this.superMemberInjector.inject(target, scope);
        target.resourceUtils = scope.getInstance(ResourceUtils.class);
        target.dialogUtils = scope.getInstance(DialogUtils.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
        // The presenter is looked up like any other dependency, so the scope decides whether it is
        // new or shared.
        target.presenter = scope.getInstance(VotingPresenterKt.class);
    }
}
