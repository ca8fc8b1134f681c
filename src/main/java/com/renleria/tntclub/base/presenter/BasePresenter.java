/*
 * Holds the view a presenter talks to and a CompositeDisposable for its Rx subscriptions, and
 * routes saving and restoring of state through Icepick.
 */
package com.renleria.tntclub.base.presenter;

import android.os.Bundle;

import com.renleria.tntclub.base.view.BaseView;

import icepick.Icepick;

import io.reactivex.disposables.CompositeDisposable;

@Deprecated
public abstract class BasePresenter<View extends BaseView> {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private View mView;

    public void detachView() {
        // clear() rather than dispose() keeps the container usable, so subscriptions added after a
        // later attachView are still tracked. getView returns null until the next attach.
        mCompositeDisposable.clear();
        mView = null;
    }

    public void attachView(View view) {
        mView = view;
    }

    protected final CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public final View getView() {
        return mView;
    }

    public void onRestoreState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    public void onSaveState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }
}
