/*
 * Adapts one RxJava Consumer to two unrelated callers by storing a target object and an integer
 * that says how to treat it.
 */
package com.renleria.tntclub.screens.feed.views;

import com.renleria.tntclub.screens.megafon.presenters.MegafonAskPresenter;

import io.reactivex.functions.Consumer;

// Consumer shared by FooterFeedView and MegafonAskPresenter, chosen by switching_field.
public final class FooterFeedView$$ExternalSyntheticLambda0 implements Consumer {
    public final int switching_field;
    public final Object target;

    public FooterFeedView$$ExternalSyntheticLambda0(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // With 0 the target must be a FooterFeedView and the item is ignored; any other value
        // casts the target to MegafonAskPresenter and the item to Throwable, so a mismatched pair
        // throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                ((FooterFeedView) this.target).handleLikeClick();
                return;
            default:
                ((MegafonAskPresenter) this.target).onError((Throwable) obj);
                return;
        }
    }
}
