/*
 * One Consumer class serves three callers, chosen by classId at construction. Id 0 tells the
 * EnterCodeStageFragment's presenter that a code was entered and ignores the emitted value. Id 1
 * hands a Throwable to a PassMediaWebClientViewPresenter static method, and any other id hands a
 * List to a SearchPresenter static method. The target must have the type its id expects, or the
 * cast in accept throws ClassCastException.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaWebClientViewPresenter;
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.SearchPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class EnterCodeStageFragment$$ExternalSyntheticLambda1 implements Consumer {
    public final int classId;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                ((EnterCodeStageFragment) this.target).getPresenter().onCodeEntered();
                return;
            case 1:
                PassMediaWebClientViewPresenter.$r8$lambda$8Ie8q80uKy_tbZo8vKhs3ElveXM((PassMediaWebClientViewPresenter) this.target, (Throwable) obj);
                return;
            default:
                SearchPresenter.$r8$lambda$Y9ME6RgivmHSXaiJ05E0dmayVS8((SearchPresenter) this.target, (List) obj);
                return;
        }
    }

    public EnterCodeStageFragment$$ExternalSyntheticLambda1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
