/*
 * Injects a FeedBackFragment in two stages. Fields inherited from BaseFragmentKt are filled first,
 * then the presenter, photo-loading helper and dialog navigator are fetched from the same scope.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation;

import com.renleria.tntclub.base.PhotoLoadingHandlerKt;
import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedBackFragment__MemberInjector implements MemberInjector<FeedBackFragment> {

    private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

    @Override
    public void inject(FeedBackFragment target, Scope scope) {
        // Base-class injection comes first, so inherited fields are already set when this
        // fragment's own fields are assigned.
        this.superMemberInjector.inject(target, scope);
        target.presenter = scope.getInstance(FeedBackPresenter.class);
        // The same PhotoLoadingHandlerKt type is also a constructor argument of FeedBackPresenter.
        target.photoLoadingHandlerKt = scope.getInstance(PhotoLoadingHandlerKt.class);
        target.tntDialogNavigator = scope.getInstance(TntDialogNavigator.class);
    }
}
