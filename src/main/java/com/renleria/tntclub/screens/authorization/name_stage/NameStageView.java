/*
 * The contract the name stage fills for NameStagePresenter: the typed name goes in, and success
 * and error messages come out.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import com.renleria.tntclub.base.view.FragmentView;

public interface NameStageView extends FragmentView {

    String getName();

    void onNameSet();

    void showError(String errorText);

    @Override
    NameStagePresenter getPresenter();
}
