/*
 * Receives the enabled flag produced by combining the phone-stage inputs and pushes each value to
 * the presenter's view as the next button status. Errors and completion do nothing, so the button
 * keeps its last status.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import io.reactivex.observers.DisposableObserver;

final class ButtonStatusObserver extends DisposableObserver {
    final PhoneStagePresenter presenter;

    @Override
    public final void onNext(Object value) {
        Boolean status = (Boolean) value;
        presenter.getView().setButtonStatus(status);
    }

    ButtonStatusObserver(PhoneStagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
