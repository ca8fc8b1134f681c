package com.renleria.tntclub.base.presenter;

import com.renleria.tntclub.base.view.FragmentView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Presenter of a fragment screen: binds Rx streams to the attached fragment's lifecycle.
 */
@Deprecated
public abstract class FragmentPresenter<View extends FragmentView> extends BasePresenter<View> {

    protected final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return getView().bindUntilEvent(event);
    }
}
