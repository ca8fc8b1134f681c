package com.renleria.tntclub.base.presenter;

import com.renleria.tntclub.base.view.ActivityView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter of an activity screen: binds Rx streams to the attached activity's lifecycle.
 */
@Deprecated
public abstract class ActivityPresenter<View extends ActivityView> extends BasePresenter<View> {

    protected final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return getView().bindUntilEvent(event);
    }
}
