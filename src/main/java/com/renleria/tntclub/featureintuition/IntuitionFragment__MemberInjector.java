/*
 * Fills the fields of an IntuitionFragment from a Toothpick scope. It first runs the
 * BaseFragmentKt injector for inherited fields, then looks up the presenter, image loader and
 * dialog helper.
 */
package com.renleria.tntclub.featureintuition;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.common.image_loader.ImageLoader;
import com.renleria.tntclub.common.ui.DialogUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class IntuitionFragment__MemberInjector implements MemberInjector<IntuitionFragment> {

    private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

    @Override
    public void inject(IntuitionFragment target, Scope scope) {
        // Inherited fields are set first, using the same scope as this class's own fields.
        this.superMemberInjector.inject(target, scope);
        // Each lookup runs in order, so if one fails the fields before it are already set.
        target.presenter = scope.getInstance(IntuitionPresenter.class);
        target.imageLoader = scope.getInstance(ImageLoader.class);
        target.dialogUtils = scope.getInstance(DialogUtils.class);
    }
}
