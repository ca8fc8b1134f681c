/*
 * Declares the callbacks of the screen for choosing an authorization method: showing an
 * instruction alert built from a title and an InstructionResponse, and receiving a phone number
 * once validation is done. It also redeclares the FragmentView accessors.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;

public interface SelectAuthMethodView extends FragmentView {

    void showInstructionAlert(String title, InstructionResponse body);

    void onValidationDone(String phone);

    @Override
    Context getContext();

    @Override
    Fragment getFragment();

    @Override
    BasePresenter getPresenter();

}
